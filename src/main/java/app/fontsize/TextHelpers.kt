/*
 * Top-level helpers that Java reaches through the TextHelpers class: zero-as-null checks,
 * FIPS-mode checks, hash combining, string building, map filling and a LiveData update. They share
 * no state. Several overloads only forward to another helper, for example hashLong to
 * hashCombineLong and concat to concat3 or concat5.
 */
@file:JvmName("TextHelpers")

package app.fontsize

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import telmeto.config.ConfigEntry
import androidx.compose.runtime.Composer
import com.google.crypto.tink.config.internal.TinkFipsUtil
import app.image.IconRes
import app.flow14.OwnerSourcePair
import app.path.PathBuilder
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.core.util.Preconditions
import java.util.logging.Logger

/**
 * Zero counts as null. For example, checkNotNull(0, "view") throws "view must not be null", and
 * any nonzero value passes.
 */
fun checkNotNull(value: Int, message: String) {
  if (value == 0) {
    throw NullPointerException("$message must not be null")
  }
}

/**
 * Returns true without any check when FIPS-only mode is off. Otherwise it calls Conscrypt's static
 * isBoringSslFIPSBuild by reflection. Any exception, such as a missing class, a missing method or
 * a non-Boolean result, is logged and gives false.
 */
fun isFipsBuild(value: Int): Boolean {
  if (!TinkFipsUtil.useOnlyFips()) {
    return true
  }
  return try {
    val conscryptClass = Class.forName("org.conscrypt.Conscrypt")
    val isBoringSslFipsBuild = conscryptClass.getMethod("isBoringSslFIPSBuild")
    isBoringSslFipsBuild.invoke(null) as Boolean
  } catch (e: Exception) {
    Logger.getLogger(TinkFipsUtil::class.java.name).info("Conscrypt is not available or does not support checking for FIPS build.")
    false
  }
}

/**
 * True exactly when FIPS-only mode is off.
 */
fun isNotFips(value: Int): Boolean {
  return !TinkFipsUtil.useOnlyFips()
}

/**
 * Types 1 and 2 give false and 3 and 4 give true. Any other value throws.
 */
fun isCustomType(type: Int): Boolean {
  return when (type) {
    1, 2 -> false
    3, 4 -> true
    else -> throw NullPointerException()
  }
}

/**
 * Shifts value by start, scales it, then adds offset. For example, (5 - 1) * 2 + 3 = 11.
 */
fun lerp(
  value: Float,
  start: Float,
  factor: Float,
  offset: Float
): Float {
  return (value - start) * factor + offset
}

/**
 * The sum and the product wrap on Int overflow. For example, seed 31, value 1L and multiplier 31
 * give (31 + 1) * 31 = 992.
 */
fun hashCombineLong(
  seed: Int,
  value: Long,
  multiplier: Int
): Int {
  return (seed + value.hashCode()) * multiplier
}

fun hashCombineKey(
  iconRes: IconRes,
  seed: Int,
  multiplier: Int
): Int {
  return (seed + iconRes.hashCode()) * multiplier
}

/**
 * The LiveData starts with no value, so observers receive nothing until one is set or posted.
 */
fun createNode(socketConfig: ConfigEntry, kind: String): MutableLiveData<Any?> {
  return MutableLiveData()
}

/**
 * The tag goes on the builder as a protobuf property before the descriptor is built, so the
 * builder passed in is changed.
 */
fun fieldDescriptorWithTag(
  tag: Int,
  encoder: FieldDescriptor.Builder,
): FieldDescriptor {
  return encoder.withProperty(
    AtProtobuf.builder()
      .tag(tag)
      .build(),
  ).build()
}

/**
 * The prefix comes first: concat(7, "id=") gives "id=7".
 */
fun concat(number: Int, prefix: String): String {
  return prefix + number
}

fun concat(number: Long, prefix: String): String {
  return prefix + number
}

fun concat(prefix: String, suffix: String): String {
  return prefix + suffix
}

fun concat3(first: String, middle: String, last: String): String {
  return first + middle + last
}

fun concat4(first: String, second: String, third: String, fourth: String): String {
  return first + second + third + fourth
}

fun concat5(first: String, second: String, third: String, fourth: String, fifth: String): String {
  return first + second + third + fourth + fifth
}

/**
 * This and the other append helpers return the builder's whole content, not just the appended
 * part. The builder keeps that content, so repeated calls accumulate.
 */
fun appendIntChar(builder: StringBuilder, number: Int, suffix: Char): String {
  builder.append(number)
  builder.append(suffix)
  return builder.toString()
}

fun appendIntString(builder: StringBuilder, number: Int, suffix: String): String {
  builder.append(number)
  builder.append(suffix)
  return builder.toString()
}

fun appendString(builder: StringBuilder, value: String, suffix: String): String {
  builder.append(value)
  builder.append(suffix)
  return builder.toString()
}

fun appendStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String): String {
  builder.append(first)
  builder.append(second)
  builder.append(third)
  builder.append(fourth)
  return builder.toString()
}

fun appendBoolString(builder: StringBuilder, value: Boolean, suffix: String): String {
  builder.append(value)
  builder.append(suffix)
  return builder.toString()
}

/**
 * Returns the builder, not a String, so callers can keep appending.
 */
fun buildLongString(prefix: String, number: Long, suffix: String): StringBuilder {
  return StringBuilder(prefix).append(number).append(suffix)
}

fun concatBuilder(first: String, second: String): StringBuilder {
  return StringBuilder().append(first).append(second)
}

/**
 * Checks run in order and stop at the first negative argument, which throws
 * IllegalArgumentException.
 */
fun validateAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
  Preconditions.checkArgumentNonnegative(first)
  Preconditions.checkArgumentNonnegative(second)
  Preconditions.checkArgumentNonnegative(third)
  Preconditions.checkArgumentNonnegative(fourth)
  Preconditions.checkArgumentNonnegative(fifth)
}

fun createColorEntry(red: Int, green: Int, blue: Int, destination: HashMap<String, Int>, key: String) {
  // Color.rgb packs the components with full alpha. An existing key is overwritten.
  val color = Color.rgb(red, green, blue)
  destination[key] = color
}

fun <T> writeTagged(messageId: Int, writer: Composer, length: Int, message: T.(Int) -> Unit) {
  // The key is remembered before it is applied to the node, so a later composition with the same
  // key skips the write.
  writer.updateRememberedValue(messageId)
  writer.apply(length, message)
}

fun checkNotNullMessage(value: Int, message: String) {
  if (value == 0) {
    throw NullPointerException(message)
  }
}

/**
 * The second put runs last, so if the keys are equal the key ends up holding second.
 */
fun putTwoInts(first: Int, destination: HashMap<String, Int>, firstKey: String, second: Int, secondKey: String) {
  destination.put(firstKey, first)
  destination.put(secondKey, second)
}

/**
 * A null first is still stored, so firstKey is present with a null value.
 */
fun putIntegerAndInt(
  destination: HashMap<String, Int?>,
  firstKey: String,
  first: Int?,
  second: Int,
  secondKey: String,
) {
  destination.put(firstKey, first)
  destination.put(secondKey, second)
}

fun attachAction(
  config: ConfigEntry,
  target: MutableLiveData<Any?>,
  actionFactory: PathBuilder,
  action: OwnerSourcePair,
) {
  val actionName = config.default
  val viewId = action
  // On the main thread the value is set at once; elsewhere it is posted and delivered later on the
  // main thread.
  if (ArchTaskExecutor.getInstance().isMainThread()) {
    target.setValue(actionName)
  } else {
    target.postValue(actionName)
  }
  // The action is added to the items right away, even when the value above is only posted and not
  // yet delivered.
  actionFactory.getItems().add(viewId)
}

/**
 * Appends the value and the closing text to the builder and returns everything built so far; the
 * data classes' toString ends this way.
 */
fun appendAndFinish(builder: StringBuilder, value: Int, suffix: String): String {
  builder.append(value)
  builder.append(suffix)
  return builder.toString()
}

fun appendValueAndSuffix(builder: StringBuilder, value: Int, suffix: String): String {
  return appendAndFinish(builder, value, suffix)
}

/**
 * The suffix is appended as the fourth string, after first, second and third.
 */
fun appendAndBuild(builder: StringBuilder, first: String, second: String, third: String, suffix: String): String {
  return appendStrings(builder, first, second, third, suffix)
}

fun concat(first: String, middle: String, last: String): String {
  return concat3(first, middle, last)
}

fun concat(first: String, second: String, third: String, fourth: String, fifth: String): String {
  return concat5(first, second, third, fourth, fifth)
}

fun hashLong(seed: Int, value: Long, multiplier: Int): Int {
  return hashCombineLong(seed, value, multiplier)
}
