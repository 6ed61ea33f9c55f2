package app.core;

import app.core.XD0;

public final class BulletMask implements ThemeColors {
    @Override
    public final XD0 transform(AnnotatedText annotatedString) {
        // 8226 is U+2022, the bullet; each input character becomes one bullet, so the masked text
        // keeps its length.
        char c = (char) 8226;
        String bulletStr = String.valueOf(c);
        int length = annotatedString.text.length();
        String repeated = StringPrefixKt.repeat(length, bulletStr);
        return new XD0(new AnnotatedText(repeated), ColorDefaults.DEFAULT);
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances compare equal, which is why hashCode returns a constant.
        return this == obj || obj instanceof BulletMask;
    }

    @Override
    public final int hashCode() {
        return 8226;
    }
}
