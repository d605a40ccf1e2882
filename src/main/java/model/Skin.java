/*
 * One skin as the server lists it, with an id, a category, a name, thumbnail and bundle
 * references, counts and a type. Serializable, so a Skin can be written into an Intent or a Bundle
 * and passed between screens.
 */
package model;

import java.io.Serializable;

/**
 * One skin as the server lists it. Counts are kept as the server's text.
 */
public final class Skin implements Serializable {

    public int skinId;
    public int categoryId;
    public String skinName;
    public String skinThumbnail;
    public String skinBundle;
    /**
     * The likes and views counts are kept as text, so a caller must parse them before doing
     * arithmetic on them.
     */
    public String skinLikes;
    public String skinViews;
    public String skinType;

    public Skin(int skinId, int categoryId, String skinName, String skinThumbnail, String skinBundle,
                String skinLikes, String skinViews, String skinType) {
        this.skinId = skinId;
        this.categoryId = categoryId;
        this.skinName = skinName;
        this.skinThumbnail = skinThumbnail;
        this.skinBundle = skinBundle;
        this.skinLikes = skinLikes;
        this.skinViews = skinViews;
        this.skinType = skinType;
    }
}
