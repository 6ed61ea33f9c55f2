package app.core

import java.io.IOException

/**
 * A download failure that is not retried: too little free space for the file, or a resource that
 * changed between two requests of the same download.
 */
class InsufficientSpaceException(message: String) : IOException(message)
