package app.core

import androidx.collection.MutableIntList

/**
 * Max-heap of ints in a flat list: root at 0, children of i at 2i+1 and 2i+2. add skips a value
 * equal to the root or the last slot.
 */
@JvmInline
value class PrioritySet(private val list: MutableIntList = MutableIntList()) {

    fun takeMax(): Int {
        // Throws on an empty set; check isNotEmpty first.
        val max = list[0]
        // Remove every copy of the maximum, restoring the heap after each removal.
        while (list.isNotEmpty() && list[0] == max) {
            // Move the last value to the root and drop the last slot.
            list[0] = list.last()
            list.removeAt(list.size - 1)

            // Push the new root down the heap.
            val size = list.size
            // Only indices below size/2 have a child, e.g. size 5 gives indices 0 and 1.
            val lastNodeWithChild = size ushr 1
            var index = 0
            while (index < lastNodeWithChild) {
                val indexValue = list[index]
                val rightIndex = (index + 1) * 2
                val leftIndex = rightIndex - 1
                val leftValue = list[leftIndex]
                if (rightIndex < size) {
                    val rightValue = list[rightIndex]
                    // On equal children the left one is taken.
                    if (rightValue > leftValue) {
                        if (rightValue > indexValue) {
                            list[index] = rightValue
                            list[rightIndex] = indexValue
                            index = rightIndex
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= indexValue) {
                    break
                }
                list[index] = leftValue
                list[leftIndex] = indexValue
                index = leftIndex
            }
        }
        return max
    }

    /**
     * Throws IllegalStateException if any parent is smaller than a child.
     */
    fun validateHeap() {
        val lastNodeWithLeftChild = list.size / 2
        for (index in 0..<lastNodeWithLeftChild) {
            val leftIdx = 2 * (index + 1)
            check(list[index] >= list[leftIdx - 1])
            check(!(leftIdx < list.size && list[index] < list[leftIdx]))
        }
    }

    fun add(value: Int) {
        if (list.isNotEmpty() && (list[0] == value || list[list.size - 1] == value)) {
            return
        }
        // Give the new value a spot on the heap by adding it to the end.
        var valueIdx = list.size
        list.add(value)

        // Next to push up the heap.
        while (valueIdx > 0) {
            // Parent of i is (i+1)/2 - 1: index 4 maps to 1, index 5 to 2.
            val parentIdx = ((valueIdx + 1) ushr 1) - 1
            val parentValue = list[parentIdx]
            if (value <= parentValue) {
                // The value has been placed in a valid spot on the heap.
                break
            }
            // The value is greater than its parent. Move the parent down and
            // continue pushing the value up the heap.
            list[valueIdx] = parentValue
            valueIdx = parentIdx
        }
        // Parents were shifted down into the hole, so the value is written only once.
        list[valueIdx] = value
    }

    fun isNotEmpty(): Boolean = list.isNotEmpty()

    fun isEmpty(): Boolean {
        return list.isEmpty()
    }

    fun peek(): Int {
        return list.first()
    }

    override fun toString(): String {
        return "PrioritySet(list=$list)"
    }
}
