/*
 * Holds composable lambdas that are created once when the class loads and then shared through
 * static fields, so every reader gets the same instance. Each block is chosen by an integer kind.
 * The two Function3 aliases and the three getters hand out some of these same objects rather than
 * new ones.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public abstract class ComposableSingletons {
	/**
	 * Each field wraps a ComposableLambdas or ComposeLambdaFunction block selected by an integer
	 * kind; the first argument is a fixed key and every field passes false as the second.
	 */
	public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(844949073, false, new ComposableLambdas(18));

	public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(549791627, false, new ComposableLambdas(19));

	public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(1066403872, false, new ComposableLambdas(20));

	public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-924522541, false, new ComposableLambdas(21));

	public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1037977576, false, new ComposeLambdaFunction(12));

	public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1662523250, false, new ComposableLambdas(22));

	public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(907601808, false, new ComposableLambdas(23));

	public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-655060587, false, new ComposeLambdaFunction(13));

	public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1989560852, false, new ComposableLambdas(24));

	public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-814415957, false, new ComposeLambdaFunction(14));

	public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1877522942, false, new ComposableLambdas(25));

	/** The 立即安装 button label of the update dialog (lambda4), as ComposeLambda3 kind 1 reads it. */
	public static final Function3 buttonContent = lambda4;

	/** The 去下载页 button label of the finished-download dialog (lambda7), as BrowserContentLambda reads it. */
	public static final Function3 fallbackContent = lambda7;

	/**
	 * The three getters cover exactly the lambdas built from ComposeLambdaFunction blocks
	 * (lambda3, lambda6, lambda8).
	 */
	public static ComposableLambda getLambda3() {
		return ComposableSingletons.lambda3;
	}

	public static ComposableLambda getLambda6() {
		return ComposableSingletons.lambda6;
	}

	public static ComposableLambda getLambda8() {
		return ComposableSingletons.lambda8;
	}
}
