/*
 * Wraps one Android autofill type int as an immutable value. Two instances are equal exactly when
 * their ints match, and the hash code is that int. toString builds its text through
 * StringFormat.appendAndClose with the type and a closing parenthesis.
 */
package app.core;

/**
 * 将此数据流与 Android 自动填充类型相关联。
 * */

public final class AndroidContentDataType {

    public final int androidAutofillType;

    public AndroidContentDataType(int androidAutofillType) {
        this.androidAutofillType = androidAutofillType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndroidContentDataType) {
            int other = ((AndroidContentDataType) obj).androidAutofillType;
            if (this.androidAutofillType == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal instances always hold the same int, so returning it directly keeps hashCode
        // consistent with equals.
        return this.androidAutofillType;
    }

    @Override
    public final String toString() {
        int type = this.androidAutofillType;
        return StringFormat.appendAndClose(new StringBuilder("AndroidContentDataType(androidAutofillType="), type, ')');
    }
}
