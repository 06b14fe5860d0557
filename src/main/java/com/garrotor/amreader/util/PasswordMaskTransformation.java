package com.garrotor.amreader.util;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Masks every character of a password, the one just typed included.
 */
public class PasswordMaskTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // The mask wraps the source instead of copying it, so its length follows each edit.
        return new MaskedText(source);
    }

    /** Follows the field's text as it changes, showing a dot for each character. */
    private static class MaskedText implements CharSequence {
        private final CharSequence source;

        MaskedText(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            // Every index gives a dot, whatever the character is.
            return '\u2022';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // A slice stays masked.
            return new MaskedText(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            // new char[n] holds n '\0' characters, each turned into a dot. For example, length 3
            // gives "•••".
            return new String(new char[length()]).replace('\0', '\u2022');
        }
    }
}
