/*
 * Abstract View implementing k80; class loading sets NONE to 0 and constructs a discarded
 * ViewLambda(5).
 */
package app.core;

import android.content.Context;
import android.view.View;

import app.core.k80;

public abstract class BaseView extends View implements k80 {
    public static final int NONE;

    static {
        NONE = 0;
        new ViewLambda(5);
    }

    public BaseView(Context context) {
        super(context);
    }
}
