/*
 * A text view that reveals its text one character at a time. animateText stores the text, clears
 * the view and posts characterAdder on the main looper. Each run of characterAdder shows the next
 * prefix and re-posts itself after characterDelay milliseconds until the whole text is showing.
 */
package ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

/**
 * A text view that types its text, one more character after each delay.
 */
public final class TypeWriter extends MaterialTextView {

    public CharSequence fullText = "";
    public int index;
    public long characterDelay = 150;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // The first run shows an empty prefix. For "ab", the runs show "", "a" and "ab", and
            // index then stands at 3.
            setText(fullText.subSequence(0, index++));
            // Runs one more time than the text has characters; after "ab" is shown, index is 3,
            // which is greater than 2, so posting stops.
            if (index <= fullText.length()) {
                handler.postDelayed(characterAdder, characterDelay);
            }
        }
    };

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setCharacterDelay(long millis) {
        characterDelay = millis;
    }

    public final void animateText(CharSequence text) {
        fullText = text;
        index = 0;
        setText("");
        // Drops any pending step, so a new call restarts typing instead of running two animations
        // interleaved.
        handler.removeCallbacks(characterAdder);
        // Even the first, empty step waits one delay, so typing n characters takes (n + 1) times
        // characterDelay.
        handler.postDelayed(characterAdder, characterDelay);
    }
}
