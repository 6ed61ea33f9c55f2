/*
 * Suspend block that passes the classifier to the delegate; a null classifier gives null without
 * calling the delegate.
 */
package app.core

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope

class ClassifierCoroutine(
    private val classifier: TextClassifier?,
    private val delegate: suspend (TextClassifier) -> Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return classifier
            ?.let { delegate(it) }
    }
}
