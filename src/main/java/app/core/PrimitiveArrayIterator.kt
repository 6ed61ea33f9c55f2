package app.core

/**
 * Iterator over the elements of a primitive array, each boxed as its Kotlin value type. [kind]
 * names the array's case: 7, the only case a built file makes (ReadOnlyUShortCollection), is a
 * ShortArray read as UShort values, as UShortArray's own iterator (private to the library) gives
 * them. The iterator only reads, so remove is not supported.
 */
class PrimitiveArrayIterator(private val array: ShortArray, val kind: Int) : Iterator<Any> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): Any {
        if (index >= array.size) throw NoSuchElementException(index.toString())
        return array[index++].toUShort()
    }
}

/**
 * The 16 bits a boxed UShort holds, for Java callers, which can't read UShort's value by name.
 */
fun ushortBits(value: Any): Short = (value as UShort).toShort()
