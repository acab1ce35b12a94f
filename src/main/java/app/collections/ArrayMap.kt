package app.collections

import app.catalog.CollectionsRequest
import app.catalog.ProductState

import java.util.ConcurrentModificationException

/**
 * Entries are kept sorted by key hash in hashes; entry i stores its key at array[2i] and its value
 * at array[2i+1]. Only the first size entries are in use.
 */
class ArrayMap {
    var hashes: IntArray = intArrayOf()
    var array: Array<Any?> = arrayOf()
    var size: Int = 0

    operator fun get(key: Any?): Any? {
        val index = if (key == null) {
            indexOfNull()
        } else {
            indexOf(key.hashCode(), key)
        }
        // A missing key and a key mapped to null both return null. Callers that must tell them
        // apart check the index instead.
        return if (index >= 0) array[(index shl 1) + 1] else null
    }

    fun indexOf(hash: Int, key: Any?): Int {
        val N = size

        // Important fast case: if nothing is in here, nothing to look for.
        if (N == 0) {
            return -1
        }
        // A negative result is passed back unchanged, so it must use the same inverted
        // insertion-point encoding as the inv() return below.
        val index = ArrayHelpers.binarySearch(hashes, N, hash)

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }

        // If the key at the returned index matches, that's what we want.
        if (key == array[index shl 1]) {
            return index
        }

        // Search for a matching key after the index.
        var end = index + 1
        while (end < N && hashes[end] == hash) {
            if (key == array[end shl 1]) return end
            end++
        }

        // Search for a matching key before the index.
        var i = index - 1
        while (i >= 0 && hashes[i] == hash) {
            if (key == array[i shl 1]) return i
            i--
        }
        // Key not found -- return negative value indicating where a
        // new entry for this key should go.  We use the end of the
        // hash chain to reduce the number of array entries that will
        // need to be copied when inserting.
        return end.inv()
    }

    fun indexOfNull(): Int {
        val N = size

        // Important fast case: if nothing is in here, nothing to look for.
        if (N == 0) {
            return -1
        }
        // Null keys are stored under hash 0, the same hash put uses for them. They share that
        // chain with non-null keys whose hash is 0.
        val index = ArrayHelpers.binarySearch(hashes, N, 0)

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }

        // If the key at the returned index matches, that's what we want.
        if (null == array[index shl 1]) {
            return index
        }

        // Search for a matching key after the index.
        var end = index + 1
        while (end < N && hashes[end] == 0) {
            if (null == array[end shl 1]) return end
            end++
        }

        // Search for a matching key before the index.
        var i = index - 1
        while (i >= 0 && hashes[i] == 0) {
            if (null == array[i shl 1]) return i
            i--
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.  We use the end of the
        // hash chain to reduce the number of array entries that will
        // need to be copied when inserting.
        return end.inv()
    }

    /**
     * Returns the previous value when the key was present. Returns null when it was absent, which
     * looks the same as replacing a null value.
     */
    fun put(key: CollectionsRequest?, value: ProductState?): Any? {
        val osize: Int = size
        val hash: Int
        var index: Int
        if (key == null) {
            hash = 0
            index = indexOfNull()
        } else {
            hash = key.hashCode()
            index = indexOf(hash, key)
        }
        if (index >= 0) {
            val finalIndex = (index shl 1) + 1
            val old = array[finalIndex]
            array[finalIndex] = value
            return old
        }
        index = index.inv()
        // When full, capacity grows from 0..3 to 4, from 4..7 to 8, and otherwise by half. For
        // example, 8 becomes 12 and 12 becomes 18.
        if (osize >= hashes.size) {
            val n =
                if (osize >= 8) {
                    (osize + (osize shr 1))
                } else if (osize >= 4) {
                    8
                } else {
                    4
                }
            hashes = hashes.copyOf(n)
            array = array.copyOf(n shl 1)
            // If size changed while the arrays were being copied, another caller modified the map.
            // The insert is abandoned rather than writing into a shifted layout.
            if (osize != size) {
                throw ConcurrentModificationException()
            }
        }
        // This shifts the tail right by one entry to open the slot at index, so the hash order is
        // kept.
        if (index < osize) {
            hashes.copyInto(
                hashes,
                destinationOffset = index + 1,
                startIndex = index,
                endIndex = osize
            )
            array.copyInto(
                array,
                destinationOffset = (index + 1) shl 1,
                startIndex = index shl 1,
                endIndex = size shl 1
            )
        }
        // The size is checked again before writing, so a concurrent change throws instead of
        // corrupting the pairs.
        if (osize == size && index < hashes.size) {
            hashes[index] = hash
            array[index shl 1] = key
            array[(index shl 1) + 1] = value
            size = osize + 1
            return null
        }
        throw ConcurrentModificationException()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        try {
            if (other is ArrayMap) {
                if (size != other.size) {
                    return false
                }
                // A null value matches only if the other map also contains the key. Otherwise the
                // lookup's null would mean the key is absent.
                for (i in 0..<size) {
                    val key = array[i shl 1]
                    val value = array[(i shl 1) + 1]
                    val otherValue = other[key]
                    if (value == null) {
                        val otherIndex = if (key == null) other.indexOfNull() else other.indexOf(key.hashCode(), key)
                        if (otherValue != null || otherIndex < 0) {
                            return false
                        }
                    } else if (value != otherValue) {
                        return false
                    }
                }
                return true
            } else if (other is Map<*, *>) {
                if (size != other.size) {
                    return false
                }
                for (i in 0..<size) {
                    val key = array[i shl 1]
                    val mine = array[(i shl 1) + 1]
                    val theirs = other[key]
                    if (mine == null) {
                        if (theirs != null || !other.containsKey(key)) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }
                return true
            }
        } catch (e: NullPointerException) {
        } catch (e: ClassCastException) {
        }
        // NullPointerException and ClassCastException from the other map's lookups are treated as
        // not equal.
        return false
    }

    override fun hashCode(): Int {
        val hashes = hashes
        val array = array
        var result = 0
        var i = 1
        var v = 0
        val s = size
        while (v < s) {
            val nullableAny = array[i]
            val hash = hashes[v]
            // Sums key hash xor value hash over all entries, so the result does not depend on
            // order. The stored hash is 0 for a null key.
            result += (nullableAny?.hashCode() ?: 0) xor hash
            v++
            i += 2
        }
        return result
    }

    /**
     * This implementation composes a string by iterating over its mappings. If
     * this map contains itself as a key or a value, the string "(this Map)"
     * will appear in its place.
     */
    override fun toString(): String {
        if (size <= 0) {
            return "{}"
        }

        // Initial capacity assumes about 28 characters per entry.
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0..<size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key = array[i shl 1]
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value = array[(i shl 1) + 1]
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}
