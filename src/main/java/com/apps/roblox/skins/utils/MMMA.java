/*
 * Declares a single static Companion instance; neither class has any other members.
 */
package com.apps.roblox.skins.utils;

public final class MMMA {

    public static final Companion companion = new Companion();

    public static final class Companion {
    }
}
