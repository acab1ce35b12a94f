/*
 * Collects static helpers that share almost no state. They cover building a WorkManager instance
 * with its database, Compose UI pieces (text in a platform view, images, title bars, a pager and
 * two styles of tab row), color and resource lookups, packed Long ranges, tracing checks, an emoji
 * font lookup and handler creation. The Compose functions share one scheme: each parameter gets a
 * 3-bit group in a dirty Int, and the body is skipped when every group reads unchanged and
 * composer.x() allows it. Values are kept in composer slots and rebuilt only when their inputs
 * change, and an object holding the same arguments is stored in the scope from composer.r() at the
 * end. Several functions call one another: TabsSection picks IndicatorTabRow or PillTabRow, which
 * use resolveColor, TabItem, TabIndicator and pxToDp; ImageTitleBar hands its layout to TitleBar;
 * coerceRange relies on packRange. The only mutable state any function touches is the reflective
 * trace cache read and filled by isTraceEnabled.
 */
package app.util2

import A5.T_2
import A5.k1_2
import A5.m1_2
import A5.s1_2
import Aa.W_2
import Ai.J_2
import B5.U_2
import B7.G0_2
import C7.a0_2
import C7.b0_2
import C7.c0_2
import H7.V_2
import H7.X_2
import H7.Y_2
import Ig.g0_2
import K7.N
import O8.o0_2
import W8.I_2
import Z7.g1_2
import Z7.l1_2
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.Log
import androidx.compose.foundation.layout.FillElement
import androidx.work.impl.WorkDatabase
import c8.P0
import c8.P_2
import c8.Z_2
import c8.f0_2
import c8.j0_2
import app.flow12.q0_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.time.LocalDateTime
import java.util.BitSet
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import coil.request.w0_2
import v8.L_2

object SharedUtils {

    /**
     * Holds the value read from Trace.TRACE_TAG_APP by isTraceEnabled below API 29; it stays 0
     * until that lookup has run.
     */
    @JvmField
    var traceTagApp: Long = 0L

    /**
     * Reflective handle to Trace.isTagEnabled(long). While it is null, isTraceEnabled repeats the
     * field and method lookup on every call, so a failed lookup is retried next time.
     */
    @JvmField
    var isTagEnabledMethod: Method? = null

    @JvmField
    var extraTraceMethod: Method? = null

    @JvmField
    var spareTraceMethod: Method? = null

    /**
     * Builds a g1.e_2 from source.k and the text: the style's x() value, a value made by R6.a_2.a
     * from the style and f.r_2.n(text, 30, null), the flag true, 0.0f and the fixed color
     * Q1.p_2.a. Nothing else is read from source.
     */
    @JvmStatic
    fun createTextElement(source: P6.w_2, text: String): g1.e_2 {
        val color = Q1.p_2.a
        val textStyle = source.k
        return g1.e_2(textStyle.x(), R6.a_2.a(textStyle, f.r_2.n(text, 30, null), null, null, 6), true, 0.0f, color, 24)
    }

    /**
     * Assembles the database, trackers, processor and schedulers and returns them as one Zb.s_2.
     * The database part runs in a fixed order: builder options, executor defaulting, migration
     * checks, reflective creation of the generated class, then matching of auto-migration specs
     * and type converters. Each check throws IllegalArgumentException, so a bad configuration
     * stops construction here.
     */
    @JvmStatic
    fun createWorkManager(context: Context, configuration: Yb.b_2): Zb.s_2 {
        val executorService: ExecutorService = configuration.c
        // taskExecutor wraps the configuration's executor service; its field a becomes the
        // database's query executor, and the same taskExecutor is later handed to the trackers,
        // the processor and the schedulers.
        val taskExecutor = jc.b_2(executorService)
        val applicationContext: Context = context.applicationContext
        val serialExecutor: Bb.w_2 = taskExecutor.a
        // A boolean app resource chooses the database kind: true builds an unnamed database with
        // builder.i set, false builds one named androidx.work.workdb whose builder.h is a W_2
        // created with the application context.
        val useInMemoryDatabase = context.resources.getBoolean(2131034120)
        val clock: Yb.y_2 = configuration.d
        val builder: Bb.p_2
        if (useInMemoryDatabase) {
            builder = Bb.p_2(applicationContext, null)
            builder.i = true
        } else {
            if (cj.l_2.x0("androidx.work.workdb")) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            builder = Bb.p_2(applicationContext, "androidx.work.workdb")
            builder.h = W_2(applicationContext, 10)
        }
        // Set before the defaulting step below, so that step sees a non-null builder.f.
        builder.f = serialExecutor
        // The clock-based callback goes into builder.c, the same list later passed into the
        // configuration as callbacks.
        val cleanupCallback = Zb.a_2(clock)
        val callbacks = builder.c
        callbacks.add(cleanupCallback)
        // builder.a is called once per migration object in this order. The Zb.f_2 objects are made
        // with the application context and two numbers, except one made with the context alone.
        builder.a(Zb.c_2.h)
        builder.a(Zb.f_2(applicationContext, 2, 3))
        builder.a(Zb.c_2.i)
        builder.a(Zb.c_2.j)
        builder.a(Zb.f_2(applicationContext, 5, 6))
        builder.a(Zb.c_2.k)
        builder.a(Zb.c_2.l)
        builder.a(Zb.c_2.m)
        builder.a(Zb.f_2(applicationContext))
        builder.a(Zb.f_2(applicationContext, 10, 11))
        builder.a(Zb.c_2.d)
        builder.a(Zb.c_2.e)
        builder.a(Zb.c_2.f)
        builder.a(Zb.c_2.g)
        builder.a(Zb.f_2(applicationContext, 21, 22))
        // builder.k and builder.l are read back below as requireMigration and
        // allowDestructiveOnDowngrade and passed into the configuration unchanged.
        builder.k = false
        builder.l = true
        val configuredQueryExecutor = builder.f
        // Executor defaulting: with neither executor set, both take u7.a_2.c; with only builder.f
        // set, builder.g copies it; with only builder.g set, builder.f copies it. builder.f was
        // set from taskExecutor.a above, so when builder.g is still null, queries and transactions
        // share that serial executor.
        if (configuredQueryExecutor == null && builder.g == null) {
            val ioExecutor = u7.a_2.c
            builder.g = ioExecutor
            builder.f = ioExecutor
        } else if (configuredQueryExecutor != null && builder.g == null) {
            builder.g = configuredQueryExecutor
        } else if (configuredQueryExecutor == null) {
            builder.f = builder.g
        }
        // Rejects any overlap between builder.p and builder.o. For example, if 4 appears in both,
        // the loop throws with start version 4 in the message. A null builder.p skips the check.
        val migrationVersions = builder.p
        val fallbackVersions = builder.o
        if (migrationVersions != null) {
            for (number in migrationVersions) {
                val version = number.toInt()
                if (fallbackVersions.contains(version)) {
                    val message = d1.e_2.i(
                        version,
                        "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: "
                    ).toString()
                    throw IllegalArgumentException(message)
                }
            }
        }
        // Uses the factory set in the named branch, or d.a_2(2) when builder.h is null.
        val configuredFactory = builder.h
        val openHelperFactory: Gb.b_2 = configuredFactory ?: d.a_2(2)
        // Any positive builder.m ends in an exception: one message when builder.b is non-null, the
        // other when it is null.
        if (builder.m > 0L) {
            if (builder.b != null) {
                throw IllegalArgumentException("Required value was null.")
            }
            throw IllegalArgumentException("Cannot create auto-closing database for an in-memory database.")
        }
        val allowMainThreadQueries = builder.i
        var journalMode = builder.j
        // A journal mode of 0 is rejected with a NullPointerException before any mode is resolved.
        if (journalMode == 0) {
            throw NullPointerException()
        }
        val builderContext = builder.a
        // Mode 1 is resolved from the device: 3 when an ActivityManager is available and the
        // device is not low-RAM, otherwise 2. Only mode 3 later turns write-ahead logging on, so a
        // low-RAM device ends up with it off.
        if (journalMode == 1) {
            val systemService = builderContext.getSystemService("activity")
            val activityManager = systemService as? ActivityManager
            journalMode = if (activityManager != null && !activityManager.isLowRamDevice) 3 else 2
        }
        // In every branch of the defaulting step both executors end up assigned, so these null
        // checks only guard the types.
        val queryExecutor: Executor = builder.f ?: throw IllegalArgumentException("Required value was null.")
        val transactionExecutor: Executor = builder.g ?: throw IllegalArgumentException("Required value was null.")
        val requireMigration = builder.k
        val allowDestructiveOnDowngrade = builder.l
        val typeConverters = builder.d
        val autoMigrationSpecs = builder.e
        val databaseName = builder.b
        val migrationContainer = builder.n
        // Bundles the resolved options. Later steps read them back through its fields: d for
        // migrations, g for journal mode, m for converters, n for specs, and e, f, h and i for the
        // values copied onto the database.
        val databaseConfiguration = Bb.e_2(
            builderContext,
            databaseName,
            openHelperFactory,
            migrationContainer,
            callbacks,
            allowMainThreadQueries,
            journalMode,
            queryExecutor,
            transactionExecutor,
            requireMigration,
            allowDestructiveOnDowngrade,
            fallbackVersions,
            typeConverters,
            autoMigrationSpecs
        )
        // The generated class name is the canonical name without its package, passed through
        // cj.s_2.h0 with '.' and '_', with _Impl appended. With package androidx.work.impl and
        // canonical name androidx.work.impl.WorkDatabase, the substring step leaves WorkDatabase.
        val workPackage = WorkDatabase::class.java.`package`!!
        val packageName = workPackage.name
        var canonicalName = WorkDatabase::class.java.canonicalName!!
        // An empty package leaves the canonical name whole, and the lookup below then uses
        // implName without a package prefix.
        if (packageName.length != 0) {
            canonicalName = canonicalName.substring(packageName.length + 1)
        }
        val implName = cj.s_2.h0(canonicalName, '.', '_') + "_Impl"
        // Room generates the implementation class next to the abstract database class.
        val instance: Any = try {
            // Loads the class with initialization through WorkDatabase's own class loader and
            // calls its no-argument constructor. Each of the three reflective failures becomes a
            // RuntimeException that names the class.
            val implClass = Class.forName(
                if (packageName.length == 0) implName else "$packageName.$implName",
                true,
                WorkDatabase::class.java.classLoader
            )
            implClass.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            throw RuntimeException("Cannot find implementation for " + WorkDatabase::class.java.canonicalName + ". " + implName + " does not exist")
        } catch (e: IllegalAccessException) {
            throw RuntimeException(N8.D_2.j(WorkDatabase::class.java, StringBuilder("Cannot access the constructor ")))
        } catch (e: InstantiationException) {
            throw RuntimeException(N8.D_2.j(WorkDatabase::class.java, StringBuilder("Failed to create an instance of ")))
        }
        val database = instance as WorkDatabase
        database.c = database.e(databaseConfiguration)
        // Auto-migration specs: for each class required by database.i(), providedSpecs is scanned
        // from the last index down, and the first assignable instance is stored in database.g and
        // marked. For example, with two instances of the same spec class at indexes 0 and 1, index
        // 1 is taken and index 0 stays unmarked, so the check after the loop throws.
        val requiredSpecs = database.i()
        val usedSpecs = BitSet()
        val specInstances = database.g
        val providedSpecs = databaseConfiguration.n
        for (element in requiredSpecs) {
            val specClass = element as Class<*>
            var foundIndex = -1
            for (index in providedSpecs.size - 1 downTo 0) {
                if (specClass.isAssignableFrom(providedSpecs[index].javaClass)) {
                    usedSpecs.set(index)
                    foundIndex = index
                    break
                }
            }
            // No provided spec fits this required class, so construction stops.
            if (foundIndex < 0) {
                throw IllegalArgumentException("A required auto migration spec (" + specClass.canonicalName + ") is missing in the database configuration.")
            }
            specInstances.put(specClass, providedSpecs[foundIndex])
        }
        // Every provided spec must have been claimed by some required class; any unclaimed
        // instance is rejected.
        for (index in providedSpecs.size - 1 downTo 0) {
            if (!usedSpecs.get(index)) {
                throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
            }
        }
        // Each auto migration from database.g(specInstances) is added only when the configuration
        // has no entry under its a whose inner map contains its b. Explicitly supplied migrations
        // therefore take precedence, and a null inner map is replaced by yh.w_2.a.
        for (autoMigration in database.g(specInstances) as List<Cb.a_2>) {
            val startVersion = autoMigration.a
            val migrations = databaseConfiguration.d
            val migrationsByStart = migrations.a
            val containsKey: Boolean
            if (migrationsByStart.containsKey(startVersion)) {
                val targets = (migrationsByStart.get(startVersion) as Map<Any?, Any?>?) ?: (yh.w_2.a as Map<Any?, Any?>)
                containsKey = targets.containsKey(autoMigration.b)
            } else {
                containsKey = false
            }
            if (!containsKey) {
                migrations.a(autoMigration)
            }
        }
        WorkDatabase.r(Bb.t_2::class.java, database.h()) as Bb.t_2?
        WorkDatabase.r(Bb.a_2::class.java, database.h()) as Bb.a_2?
        val writeAheadLogging = databaseConfiguration.g == 3
        database.h().setWriteAheadLoggingEnabled(writeAheadLogging)
        database.f = databaseConfiguration.e
        database.b = databaseConfiguration.h
        val transactionExecutorOfConfig = databaseConfiguration.i
        Bb.w_2(transactionExecutorOfConfig)
        database.e = databaseConfiguration.f
        // Type converters follow the same scheme as specs. For each class listed under a DAO in
        // database.j(), the last assignable instance in providedConverters is stored in database.k
        // and marked. Any provided converter left unmarked afterwards is rejected with its own
        // message.
        val requiredConverters = database.j() as Map<*, *>
        val usedConverters = BitSet()
        val providedConverters = databaseConfiguration.m
        for (entry in requiredConverters.entries) {
            val daoClass = entry.key as Class<*>
            for (element in entry.value as List<*>) {
                val converterClass = element as Class<*>
                var foundIndex = -1
                for (index in providedConverters.size - 1 downTo 0) {
                    if (converterClass.isAssignableFrom(providedConverters[index].javaClass)) {
                        usedConverters.set(index)
                        foundIndex = index
                        break
                    }
                }
                if (foundIndex < 0) {
                    throw IllegalArgumentException("A required type converter (" + converterClass + ") for " + daoClass.canonicalName + " is missing in the database configuration.")
                }
                database.k.put(converterClass, providedConverters[foundIndex])
            }
        }
        for (index in providedConverters.size - 1 downTo 0) {
            if (!usedConverters.get(index)) {
                val message = N8.D_2.l(
                    providedConverters[index],
                    "Unexpected type converter ",
                    ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
                )
                throw IllegalArgumentException(message)
            }
        }
        // The remaining parts share the same taskExecutor and database. The processor built here
        // goes both to Zb.t_2.a.k, which returns the scheduler list, and to the returned Zb.s_2.
        val trackerContext: Context = context.applicationContext
        val trackers = fc.j_2(trackerContext, taskExecutor)
        val processor = Zb.e_2(context.applicationContext, configuration, taskExecutor, database)
        val schedulers = Zb.t_2.a.k(context, configuration, taskExecutor, database, trackers, processor) as List<*>
        return Zb.s_2(context.applicationContext, configuration, taskExecutor, database, schedulers, processor, trackers)
    }

    /**
     * Hands a flow built from the converter list, together with the charset, typeInfo and body, to
     * q0_2.s with a predicate made from the body, and returns a non-null result as is. When that
     * result is null, the body itself is returned, unless the body's n() is true. In that case a
     * kotlinType whose d() is true yields hh.b_2.a, and any other type info throws E.f_2 naming
     * typeInfo.
     */
    @JvmStatic
    suspend fun deserializeWithConverters(
        converters: ArrayList<*>,
        body: io.ktor.utils.io.q_2,
        typeInfo: ph.a_2,
        charset: Charset
    ): Any? {
        val converterFlow = B2.i_2(converters, 26)
        val results = ih.c_2(converterFlow, charset, typeInfo, body, 0)
        val predicate = ih.e_2(body, null)
        var result: Any? = q0_2.s(results, predicate)
        if (result == null) {
            val channel = body as io.ktor.utils.io.m_2
            result = channel
            if (channel.n()) {
                val kotlinType = typeInfo.c
                // A null kotlinType also takes the throwing branch.
                if (kotlinType == null || !kotlinType.d()) {
                    throw E.f_2("No suitable converter found for $typeInfo", null, 0)
                }
                result = hh.b_2.a
            }
        }
        return result
    }

    /**
     * Pairs key with the global value Rc.a_2.a, checked in a fixed order: a null key gives
     * Sc.d_2.e and an empty key gives Sc.d_2.f, then the same two checks apply to the value. For
     * example, key "" with a null value gives f, because the key check runs first, while key "id"
     * with a null value gives e.
     */
    @JvmStatic
    fun createEntry(key: String?): Sc.d_2 {
        val value = Rc.a_2.a
        return if (key == null) {
            Sc.d_2.e
        } else if (key.length == 0) {
            Sc.d_2.f
        } else if (value == null) {
            Sc.d_2.e
        } else if (value.length == 0) {
            Sc.d_2.f
        } else {
            Sc.d_2(key, value)
        }
    }

    /**
     * A non-zero resource id is resolved through y9.a_2 first, so a resource-backed list wins. A
     * missing attribute, an id of 0 or a null lookup falls back to TypedArray.getColorStateList,
     * which may itself return null.
     */
    @JvmStatic
    fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = y9.a_2.getColorStateList(context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * Same lookup order as getColorStateList, on the TypedArray held in tintArray.b; the fallback
     * goes through tintArray.u(index) instead of the TypedArray.
     */
    @JvmStatic
    fun getColorStateListFromTint(context: Context, tintArray: w0_2, index: Int): ColorStateList? {
        val attributes = tintArray.b as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = y9.a_2.getColorStateList(context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return tintArray.u(index)
    }

    // Picks the dark or light color depending on the perceived luminance of the given color.
    @JvmStatic
    fun contrastingColor(color: Long): Long {
        val lightColor = T.a_2.e
        val darkColor = T.a_2.b
        val red = T.a_2.e(color)
        val scale = 255f
        val green = T.a_2.d(color) * scale
        return if (T.a_2.c(color) * scale * 0.0722 + (green * 0.7152 + red * scale * 0.2126) > 128.0) darkColor else lightColor
    }

    @JvmStatic
    fun getDrawable(context: Context, attributes: TypedArray, index: Int): Drawable? {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val drawable = k9.a_2.p(context, resourceId)
                if (drawable != null) {
                    return drawable
                }
            }
        }
        return attributes.getDrawable(index)
    }

    @JvmStatic
    fun findMergingSemanticsNode(layoutNode: N8.G_2): N8.q0_2? {
        val head = layoutNode.V.f as o8.p_2
        var found: o8.p_2? = null
        if ((head.d and 8) != 0) {
            var current: o8.p_2? = head
            search@ while (current != null) {
                if ((current.c and 8) != 0) {
                    var candidate: o8.p_2? = current
                    var stack: e8.d_2? = null
                    while (candidate != null) {
                        if (candidate is N8.q0_2) {
                            if (candidate.q0()) {
                                found = candidate
                                break@search
                            }
                        } else if ((candidate.c and 8) != 0 && candidate is N8.m_2) {
                            // Counts the children whose c has bit 8. The first one becomes the
                            // candidate; once a second appears, the earlier candidate and every
                            // later match are added with stack.b, and the stack is created on
                            // demand with room for 16.
                            var child: o8.p_2? = candidate.N
                            var count = 0
                            while (child != null) {
                                if ((child.c and 8) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = child
                                    } else {
                                        if (stack == null) {
                                            stack = e8.d_2(arrayOfNulls<o8.p_2>(16))
                                        }
                                        if (candidate != null) {
                                            stack.b(candidate)
                                            candidate = null
                                        }
                                        stack.b(child)
                                    }
                                }
                                child = child.f_3
                            }
                            // Exactly one matching child: continue straight into it without
                            // touching the stack.
                            if (count == 1) {
                                continue
                            }
                        }
                        // With no match, or with several, the next candidate comes from
                        // N8.f_2.f(stack), where stack may still be null.
                        candidate = N8.f_2.f(stack)
                    }
                }
                // A node whose d lacks bit 8 ends the walk, so nodes after it are never visited.
                if ((current.d and 8) == 0) {
                    break
                }
                current = current.f_3
            }
        }
        return found as N8.q0_2?
    }

    @JvmStatic
    fun handleReflectionException(methodName: String, exception: Exception) {
        if (exception is InvocationTargetException) {
            val cause = exception.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        Log.v("Trace", "Unable to call $methodName via reflection", exception)
    }

    @JvmStatic
    fun isTraceEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= 29) {
            return Kb.a_2.c()
        }
        // Older platforms only expose the tag check through reflection.
        var enabled: Boolean
        try {
            if (isTagEnabledMethod == null) {
                // The field is read before the method is looked up, so a non-null
                // isTagEnabledMethod implies traceTagApp already holds the tag. If getMethod
                // fails, the field keeps its value and both lookups run again on the next call.
                traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
            }
            enabled = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
        } catch (e: Exception) {
            handleReflectionException("isTagEnabled", e)
            enabled = false
        }
        return enabled
    }

    @JvmStatic
    fun isLargeFontScale(context: Context): Boolean {
        return context.resources.configuration.fontScale >= 1.3f
    }

    @JvmStatic
    fun isInKnownClassSet(descriptor: bi.e_2): Boolean {
        val knownNames = Yh.d_2.a
        if (Ci.f_2.l(descriptor)) {
            val names = Yh.d_2.a
            val classId = Gi.e_2.f(descriptor)
            if (yh.n_2.U(names, classId?.e())) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun resolveColor(colorToken: Q1.q_2, composer: c8.p_2): Long {
        composer.P(-329026538)
        val colors = composer.k(Z7.z.a) as Z7.x_2
        val color: Long = when (colorToken) {
            Q1.c_2.a -> colors.n
            Q1.d_2.a -> colors.o
            Q1.m_2.a -> colors.p
            Q1.g_2.a -> colors.q
            Q1.n_2.a -> colors.r
            Q1.h_2.a -> colors.s
            Q1.j_2.a -> colors.a
            Q1.e_2.a -> colors.b
            Q1.l_2.a -> colors.f
            Q1.f_2.a -> colors.g
            Q1.o_2.a -> colors.j
            Q1.i_2.a -> colors.k
            Q1.b_2.a -> (composer.k(Z7.E_2.a) as v8.t_2).a
            Q1.p_2.a -> v8.t_2.g
            Q1.k_2.a -> colors.C
            else -> {
                if (colorToken !is Q1.a_2) {
                    throw J_2(0)
                }
                a.a_2.v(colorToken.a)
            }
        }
        composer.p(false)
        return color
    }

    @JvmStatic
    fun resolveColorOrNull(colorToken: Q1.q_2?, composer: c8.p_2): v8.t_2? {
        composer.P(-329026538)
        if (colorToken == null) {
            composer.p(false)
            return null
        }
        val color = resolveColor(colorToken, composer)
        composer.p(false)
        return v8.t_2(color)
    }

    @JvmStatic
    fun toDateTimeValue(instant: rj.e_2, timeZone: rj.o_2): R1.a_2 {
        val localDateTime = k6.h_2.v(instant, timeZone)
        val value: LocalDateTime = localDateTime.a
        return R1.a_2(value.year, value.monthValue, value.dayOfMonth, value.hour, value.minute, value.second)
    }

    @JvmStatic
    fun pxToDp(value: Float, composer: c8.p_2): Float {
        composer.P(-701565797)
        val converted = (composer.k(o0_2.f) as i9.b_2).Q(value)
        composer.p(false)
        return converted
    }

    @JvmStatic
    fun truncate(value: String): String {
        if (value.length <= 127) {
            return value
        }
        return value.substring(0, 127)
    }

    @JvmStatic
    fun AndroidTextView(
        text: String,
        textDecorator: d1.f_2?,
        style: I_2,
        modifier: o8.q_2,
        color: Long,
        font: h1.c_2?,
        fontStyle: b9.u_2?,
        fontWeight: b9.y_2?,
        textAlign: h9.i_2?,
        maxLines: Int,
        composer: c8.p_2,
        changed: Int,
        changed1: Int
    ) {
        composer.R(1318260229)
        // Group layout: text 0xe, textDecorator 0x70, style 0x380, modifier 0x1c00, color 0xe000,
        // font 0x70000, fontStyle 0x380000, fontWeight 0x1c00000, textAlign 0xe000000, a constant
        // true 0x70000000; maxLines sits in dirty1's 0xe.
        var dirty = if ((changed and 6) == 0) (if (composer.f(text)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            // When bit 0x40 of changed is set, textDecorator is compared with composer.h instead
            // of composer.f.
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(textDecorator) else composer.h(textDecorator)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(style)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.e(color)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.h(font)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.f(fontStyle)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.f(fontWeight)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.f(textAlign)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.g(true)) 536870912 else 268435456)
        }
        val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.d(maxLines)) 4 else 2) else changed1
        // The mask keeps bit 0 plus the low bit of every group, and the expected value requires
        // each group to hold 2 with bit 0 clear. If text changed, its group holds 4 instead of 2,
        // the test fails and the body runs.
        if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.x()) {
            composer.K()
        } else {
            composer.P(-227484650)
            val textColor: Long
            // A color equal to 16L defers to style.b(), and when that is also 16L, to the v8.t_2
            // read from composer.k(Z7.E_2.a).
            if (color != 16L) {
                textColor = color
            } else {
                composer.P(-227483633)
                val styleColor = style.b()
                textColor = if (styleColor == 16L) (composer.k(Z7.E_2.a) as v8.t_2).a else styleColor
                composer.p(false)
            }
            composer.p(false)
            val typeface: Typeface? = font?.a
            composer.P(-227478539)
            // The two states made with c8.d_2.L(-1) are created only when their slot equals
            // c8.l_2.a and are reused afterwards. The measure block built from them by B6.a_2 is
            // also created once, so later measurements and updates work on the same two states.
            var widthSlot = composer.G()
            val emptySlot: P_2 = c8.l_2.a
            if (widthSlot == emptySlot) {
                widthSlot = c8.d_2.L(-1)
                composer.Z(widthSlot)
            }
            val measuredWidthState = widthSlot as Z_2
            var heightSlot = N8.D_2.h(-227476651, composer, false)
            if (heightSlot == emptySlot) {
                heightSlot = c8.d_2.L(-1)
                composer.Z(heightSlot)
            }
            val measuredHeightState = heightSlot as Z_2
            var measureSlot = N8.D_2.h(-227472898, composer, false)
            if (measureSlot == emptySlot) {
                measureSlot = B6.a_2(13, measuredHeightState, measuredWidthState)
                composer.Z(measureSlot)
            }
            val measureBlock = measureSlot as Lh.k_2
            composer.p(false)
            val layoutModifier = androidx.compose.ui.layout.a_2.d(modifier, measureBlock)
            composer.P(-227468752)
            // The factory captures the typeface, so it is rebuilt when composer.h reports a
            // different typeface.
            val typefaceChanged = composer.h(typeface)
            var factorySlot = composer.G()
            if (typefaceChanged || factorySlot == emptySlot) {
                factorySlot = d1.a_2(typeface, 0)
                composer.Z(factorySlot)
            }
            val factory = factorySlot as Lh.k_2
            composer.p(false)
            composer.P(-227461258)
            // Inputs that rebuild the update block: text (group 0xe equal to 4), fontWeight,
            // fontStyle, textAlign, the constant true flag and the resolved text color. style,
            // modifier and font do not appear, because style is only used through textColor and
            // font only through the factory.
            val inputsChanged = ((dirty and 0xe) == 4) or ((0x1c00000 and dirty) == 8388608) or ((0x380000 and dirty) == 1048576) or
                ((0xe000000 and dirty) == 67108864) or ((0x70000000 and dirty) == 536870912) or composer.e(textColor)
            // textDecorator counts as changed when its group reads 32, or when bit 0x40 is set and
            // composer.h reports a change; maxLines counts when dirty1's group reads 4.
            val shouldUpdate = ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.h(textDecorator)) or inputsChanged or
                ((dirty1 and 0xe) == 4)
            var updateSlot = composer.G()
            if (shouldUpdate || updateSlot == emptySlot) {
                val update = d1.b_2(text, fontWeight, fontStyle, textAlign, textColor, textDecorator, maxLines, measuredHeightState, measuredWidthState)
                composer.Z(update)
                updateSlot = update
            }
            val updateBlock = updateSlot as Lh.k_2
            composer.p(false)
            androidx.compose.ui.viewinterop.a_2.b(factory, layoutModifier, updateBlock, composer, 0, 0)
        }
        // After either the body or the skip, a non-null object from composer.r() gets in d a
        // d1.c_2 holding every argument plus the original changed and changed1 values, not the
        // dirty ones.
        val scope: j0_2? = composer.r()
        if (scope != null) {
            scope.d = d1.c_2(text, textDecorator, style, modifier, color, font, fontStyle, fontWeight, textAlign, maxLines, changed, changed1)
        }
    }

    @JvmStatic
    fun ViewStateContent(render: U0.b_2, viewState: R2.c_2, modifier: o8.q_2?, composer: c8.p_2, changed: Int) {
        composer.R(-23706101)
        var dirty = if ((changed and 6) == 0) (if (composer.f(render)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(viewState)) 32 else 16)
        }
        // Three groups (0xe, 0x70, 0x380): the mask 0x93 keeps bit 0 and each group's low bit, so
        // 146 means all three read unchanged.
        if (((if ((changed and 0x180) == 0) dirty or (if (composer.f(modifier)) 256 else 128) else dirty) and 0x93) == 146 && composer.x()) {
            composer.K()
        } else {
            if (viewState !is R2.c_2) {
                throw A0.i_2.b(-1699588025, composer, false)
            }
            composer.P(-1147580239)
            composer.p(false)
        }
        val scope: j0_2? = composer.r()
        if (scope != null) {
            scope.d = S5.b_2(render, viewState, modifier, changed, 1)
        }
    }

    @JvmStatic
    fun createBitmapPainter(image: v8.g_2, filterQuality: Int): A8.a_2 {
        val bitmap: Bitmap = image.a
        val size = Bh.g_2.l(bitmap.width, bitmap.height)
        val painter = A8.a_2(image, 0L, size)
        painter.G = filterQuality
        return painter
    }

    @JvmStatic
    fun AnimatedToolbarItem(
        scope: Gj.r_2,
        render: U0.b_2,
        animatedViewSpec: B0.b_2,
        modifier: o8.q_2,
        progress: Float,
        content: k8.a_2,
        composer: c8.p_2,
        changed: Int
    ) {
        composer.R(1282002737)
        var dirty = if ((changed and 6) == 0) (if (composer.h(scope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(render)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(animatedViewSpec)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.c(progress)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.h(content)) 131072 else 65536)
        }
        // Six groups: the mask 0x12493 keeps bit 0 and the low bit of each, and 74898 means all
        // six read unchanged.
        if ((0x12493 and dirty) == 74898 && composer.x()) {
            composer.K()
        } else {
            val animatedState = Lj.b_2.o(animatedViewSpec, render, progress, composer)
            val animatedModifier = Lj.b_2.p(modifier, animatedState)
            val endAlignment = animatedViewSpec.l
            val startAlignment = animatedViewSpec.k
            val hasAlignment = endAlignment != null && startAlignment != null
            composer.P(1773228442)
            val inputsChanged = composer.h(scope) or composer.f(startAlignment) or composer.f(endAlignment)
            var alignSlot = composer.G()
            if (inputsChanged || alignSlot == c8.l_2.a) {
                alignSlot = C4.a_2(scope, startAlignment, endAlignment, 3)
                composer.Z(alignSlot)
            }
            val alignBlock = alignSlot as Lh.k_2
            composer.p(false)
            // (dirty shr 9) and 0x380 moves content's own group from 0x70000 to 0x380, the slot of
            // the third argument of content.f.
            content.f(hc.f_2.B(animatedModifier, hasAlignment, alignBlock), animatedState, composer, (dirty shr 9) and 0x380)
        }
        val restartScope: j0_2? = composer.r()
        if (restartScope != null) {
            restartScope.d = X5.a_2(scope, render, animatedViewSpec, modifier, progress, content, changed)
        }
    }

    @JvmStatic
    fun CollapsingToolbarLayout(modifier: o8.q_2, collapsingToolbarState: Gj.x_2, content: k8.a_2, composer: c8.p_2, changed: Int) {
        composer.R(-704703719)
        var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(collapsingToolbarState)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(content)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composer.x()) {
            composer.K()
        } else {
            composer.P(841164895)
            val stateChanged = (dirty and 0x70) == 32
            var policySlot = composer.G()
            if (stateChanged || policySlot == c8.l_2.a) {
                policySlot = Gj.c_2(collapsingToolbarState)
                composer.Z(policySlot)
            }
            val measurePolicy = policySlot as Gj.c_2
            composer.p(false)
            val clippedModifier = app.feed.render.B_2.k(modifier)
            // Node emission order: the key hash, local map and materialised modifier are read
            // first, then composer.T() is called, and composer.O selects composer.l(nodeFactory)
            // over composer.c0(). The policy, local map and modifier are then written with
            // c8.d_2.T, and the key hash is written only when composer.O is true or the stored
            // slot differs from it.
            val keyHash = composer.P
            val localMap: f0_2 = composer.m()
            val materialized = o8.a_2.d(composer, clippedModifier)
            val nodeFactory = N8.i_2.b
            composer.T()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.c0()
            }
            c8.d_2.T(N8.i_2.e, composer, measurePolicy)
            c8.d_2.T(N8.i_2.d, composer, localMap)
            val setKeyHash = N8.i_2.f
            if (composer.O || composer.G() != keyHash) {
                d1.e_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c8.d_2.T(N8.i_2.c, composer, materialized)
            // ((dirty shr 3) and 0x70) moves content's group from 0x380 to 0x70, its place as the
            // second argument; 6 fills the group of the fixed first argument.
            content.invoke(Gj.r_2.a, composer, ((dirty shr 3) and 0x70) or 6)
            composer.p(true)
        }
        val scope: j0_2? = composer.r()
        if (scope != null) {
            scope.d = A0.c_2(modifier, collapsingToolbarState, content, changed)
        }
    }

    @JvmStatic
    fun ImageBox(
        painter: A8.c_2,
        contentDescription: String?,
        modifier: o8.q_2,
        alignment: o8.d_2?,
        contentScale: L8.I_2,
        alpha: Float,
        colorFilter: v8.l_2?,
        composer: c8.p_2,
        changed: Int,
        defaults: Int
    ) {
        composer.R(1142754848)
        var dirty = if ((changed and 6) == 0) (if (composer.h(painter)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(contentDescription)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 256 else 128)
        }
        val alignmentDefault = defaults and 8
        var resolvedAlignment = alignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(alignment)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(contentScale)) 16384 else 8192)
        }
        val alphaDefault = defaults and 0x20
        if (alphaDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.c(alpha)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.f(colorFilter)) 1048576 else 524288)
        }
        var resolvedAlpha = alpha
        // Seven groups: the mask 0x92493 with the value 599186 requires all seven to read
        // unchanged and bit 0 to be clear.
        if ((0x92493 and dirty) == 599186 && composer.x()) {
            composer.K()
        } else {
            if (alignmentDefault != 0) {
                resolvedAlignment = o8.b_2.e
            }
            if (alphaDefault != 0) {
                resolvedAlpha = 1.0f
            }
            var semantics: o8.q_2 = o8.n_2.a
            // The c0_2 semantics block captures contentDescription and is rebuilt when its group
            // reads 32. The null branch still makes a composer.P/p pair with its own key, so both
            // branches leave the same number of pairs.
            if (contentDescription != null) {
                composer.P(1040258775)
                val descriptionChanged = (dirty and 0x70) == 32
                var semanticsSlot = composer.G()
                if (descriptionChanged || semanticsSlot == c8.l_2.a) {
                    semanticsSlot = c0_2(contentDescription, 0)
                    composer.Z(semanticsSlot)
                }
                semantics = U8.k_2.a(semantics, false, semanticsSlot as Lh.k_2)
                composer.p(false)
            } else {
                composer.P(1040398089)
                composer.p(false)
            }
            val painted = androidx.compose.ui.draw.a_2.d(app.feed.render.B_2.k(modifier.k(semantics)), painter, resolvedAlignment, contentScale, resolvedAlpha, colorFilter)
            val measurePolicy = a0_2.a
            val keyHash = composer.P
            val materialized = o8.a_2.d(composer, painted)
            val localMap: f0_2 = composer.m()
            val nodeFactory = N8.i_2.b
            composer.T()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.c0()
            }
            c8.d_2.T(N8.i_2.e, composer, measurePolicy)
            c8.d_2.T(N8.i_2.d, composer, localMap)
            c8.d_2.T(N8.i_2.c, composer, materialized)
            val setKeyHash = N8.i_2.f
            if (composer.O || composer.G() != keyHash) {
                d1.e_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            composer.p(true)
        }
        val scope: j0_2? = composer.r()
        if (scope != null) {
            // The stored object gets the resolved alignment and alpha together with the original
            // defaults, so a later run recomputes defaulted values from the same bits.
            scope.d = b0_2(painter, contentDescription, modifier, resolvedAlignment, contentScale, resolvedAlpha, colorFilter, changed, defaults)
        }
    }

    @JvmStatic
    fun TitleBar(
        render: U0.b_2,
        iconContent: k8.a_2,
        titleContent: k8.a_2,
        clickHandler: j1.t_2,
        backgroundColor: Long,
        contentColor: Long,
        shape: P7.a_2,
        modifier: o8.q_2,
        showBorder: Boolean,
        iconSize: Float,
        composer: c8.p_2,
        changed: Int,
        defaults: Int
    ) {
        composer.R(-608532919)
        var dirty = if ((changed and 6) == 0) (if (composer.f(render)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(iconContent)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(titleContent)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(clickHandler)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.e(backgroundColor)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.e(contentColor)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.f(shape)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 8388608 else 4194304)
        }
        val borderDefault = defaults and 0x100
        if (borderDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.g(showBorder)) 67108864 else 33554432)
        }
        val sizeDefault = defaults and 0x200
        if (sizeDefault != 0) {
            dirty = dirty or 0x30000000
        } else if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.c(iconSize)) 536870912 else 268435456)
        }
        var withBorder = showBorder
        var resolvedSize = iconSize
        // Ten groups reach up to 0x70000000, so the full 0x12492493 mask is used.
        if ((dirty and 0x12492493) == 306783378 && composer.x()) {
            composer.K()
        } else {
            if (borderDefault != 0) {
                withBorder = false
            }
            if (sizeDefault != 0) {
                resolvedSize = 44f
            }
            val horizontalPadding = 12f
            val borderWidth = 2f
            val background = androidx.compose.foundation.layout.c_2.b(
                androidx.compose.foundation.a_2.b(app.feed.render.B_2.j(modifier, shape), backgroundColor, L_2.a),
                1.0f
            )
            composer.P(-1887370351)
            // The border block captures contentColor and shape, so it is rebuilt when either group
            // reports a change (0x70000 at 131072, 0x380000 at 1048576); hc.f_2.B applies it only
            // when withBorder is true.
            val borderChanged = ((0x380000 and dirty) == 1048576) or ((0x70000 and dirty) == 131072)
            var borderSlot = composer.G()
            val emptySlot: P_2 = c8.l_2.a
            if (borderChanged || borderSlot == emptySlot) {
                borderSlot = E0.o_2(borderWidth, contentColor, shape)
                composer.Z(borderSlot)
            }
            val borderBlock = borderSlot as Lh.k_2
            composer.p(false)
            val bordered = hc.f_2.B(background, withBorder, borderBlock)
            composer.P(-1887367624)
            val handlerChanged = composer.h(clickHandler)
            var clickSlot = composer.G()
            if (handlerChanged || clickSlot == emptySlot) {
                clickSlot = E0.p_2(clickHandler, 0)
                composer.Z(clickSlot)
            }
            // The click block is rebuilt only when composer.h reports a different clickHandler.
            val onClick = clickSlot as Lh.a_2
            composer.p(false)
            val clickable = je.e_2.w(bordered, render, onClick)
            val centerVertically = o8.b_2.J
            val rowPolicy: X_2 = V_2.a(H7.k_2.a, centerVertically, composer, 48)
            val rowKeyHash = composer.P
            val rowLocalMap: f0_2 = composer.m()
            val rowModifier = o8.a_2.d(composer, clickable)
            val nodeFactory = N8.i_2.b
            composer.T()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.c0()
            }
            val setMeasurePolicy = N8.i_2.e
            c8.d_2.T(setMeasurePolicy, composer, rowPolicy)
            val setLocalMap = N8.i_2.d
            c8.d_2.T(setLocalMap, composer, rowLocalMap)
            val setKeyHash = N8.i_2.f
            if (composer.O || composer.G() != rowKeyHash) {
                d1.e_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = N8.i_2.c
            c8.d_2.T(setModifier, composer, rowModifier)
            val rowScope = Y_2.a
            val emptyModifier = o8.n_2.a
            H7.c_2.a(composer, Y_2.a(rowScope, emptyModifier, 0.075f))
            val iconBoxModifier = androidx.compose.foundation.layout.c_2.h(emptyModifier, resolvedSize)
            val topStart = o8.b_2.a
            val iconBoxPolicy = H7.p_2.e(topStart, false)
            val iconKeyHash = composer.P
            val iconLocalMap: f0_2 = composer.m()
            val iconModifier = o8.a_2.d(composer, iconBoxModifier)
            composer.T()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.c0()
            }
            c8.d_2.T(setMeasurePolicy, composer, iconBoxPolicy)
            c8.d_2.T(setLocalMap, composer, iconLocalMap)
            if (composer.O || composer.G() != iconKeyHash) {
                d1.e_2.w(iconKeyHash, composer, iconKeyHash, setKeyHash)
            }
            c8.d_2.T(setModifier, composer, iconModifier)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            // iconContent's group already sits at 0x70, the second-argument slot, while
            // titleContent's group is shifted from 0x380 down to 0x70 below.
            iconContent.invoke(boxScope, composer, (dirty and 0x70) or 6)
            composer.p(true)
            val titleBoxModifier = androidx.compose.foundation.layout.b_2.l(
                Y_2.a(rowScope, emptyModifier, 1.0f).k(androidx.compose.foundation.layout.c_2.b),
                horizontalPadding,
                0.0f,
                2
            )
            val titleBoxPolicy = H7.p_2.e(topStart, false)
            val titleKeyHash = composer.P
            val titleLocalMap: f0_2 = composer.m()
            val titleModifier = o8.a_2.d(composer, titleBoxModifier)
            composer.T()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.c0()
            }
            c8.d_2.T(setMeasurePolicy, composer, titleBoxPolicy)
            c8.d_2.T(setLocalMap, composer, titleLocalMap)
            if (composer.O || composer.G() != titleKeyHash) {
                d1.e_2.w(titleKeyHash, composer, titleKeyHash, setKeyHash)
            }
            c8.d_2.T(setModifier, composer, titleModifier)
            titleContent.invoke(boxScope, composer, ((dirty shr 3) and 0x70) or 6)
            composer.p(true)
            H7.c_2.a(composer, Y_2.a(rowScope, emptyModifier, 0.075f))
            composer.p(true)
        }
        val scope: j0_2? = composer.r()
        if (scope != null) {
            scope.d = E0.q_2(render, iconContent, titleContent, clickHandler, backgroundColor, contentColor, shape, modifier, withBorder, resolvedSize, changed, defaults)
        }
    }

    @JvmStatic
    fun ImageTitleBar(
        render: U0.b_2,
        image: V.i_2,
        title: d1.i_2,
        clickHandler: j1.q_2,
        inverted: Boolean,
        shape: P7.a_2,
        modifier: o8.q_2,
        iconSize: Float,
        showBorder: Boolean,
        composer: c8.p_2,
        changed: Int
    ) {
        composer.R(-1029584413)
        var dirty = if ((changed and 6) == 0) (if (composer.f(render)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(image)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(title)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(clickHandler)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.g(inverted)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.f(shape)) 131072 else 65536)
        }
        // OR-ing in 0xc00000 fixes iconSize's group without a composer query, so after modifier
        // only showBorder is checked.
        var dirty2 = (if ((0x180000 and changed) == 0) dirty or (if (composer.f(modifier)) 1048576 else 524288) else dirty) or 0xc00000
        if ((0x6000000 and changed) == 0) {
            dirty2 = dirty2 or (if (composer.g(showBorder)) 67108864 else 33554432)
        }
        var resolvedSize = iconSize
        if ((0x2492493 and dirty2) == 38347922 && composer.x()) {
            composer.K()
        } else {
            resolvedSize = 44f
            val halfSize = resolvedSize / 2
            val colors: xh.l_2
            // inverted swaps the pair: false gives background v8.t_2.b with content v8.t_2.d, true
            // gives the reverse.
            if (inverted) {
                val first = v8.t_2.d
                val firstColor = v8.t_2(first)
                val second = v8.t_2.b
                val secondColor = v8.t_2(second)
                colors = xh.l_2(firstColor, secondColor)
            } else {
                val first = v8.t_2.b
                val firstColor = v8.t_2(first)
                val second = v8.t_2.d
                val secondColor = v8.t_2(second)
                colors = xh.l_2(firstColor, secondColor)
            }
            val backgroundColor = (colors.a as v8.t_2).a
            val contentColor = (colors.b as v8.t_2).a
            val iconContent = k8.f_2.b(-285598025, C6.b_2(render, image, halfSize, 1), composer)
            val titleContent = k8.f_2.b(-1037147178, E0.s_2(title, contentColor, 0), composer)
            // Flag translation to TitleBar: render (0xe) and clickHandler (0x1c00) keep their
            // places, and 0x1b0 fixes the groups of the two new content blocks. shl 3 moves shape
            // from 0x70000 to 0x380000 and modifier from 0x380000 to 0x1c00000, showBorder stays
            // at 0xe000000, and shl 6 moves iconSize from 0x1c00000 to 0x70000000. The two color
            // groups stay 0, so TitleBar asks composer about them.
            val shifted = dirty2 shl 3
            TitleBar(
                render, iconContent, titleContent, clickHandler, backgroundColor, contentColor, shape, modifier, showBorder, resolvedSize, composer,
                (dirty2 and 0x1c00) or ((dirty2 and 0xe) or 0x1b0) or (0x380000 and shifted) or (shifted and 0x1c00000) or
                    (0xe000000 and dirty2) or ((dirty2 shl 6) and 0x70000000),
                0
            )
        }
        val scope: j0_2? = composer.r()
        if (scope != null) {
            scope.d = E0.r_2(render, image, title, clickHandler, inverted, shape, modifier, resolvedSize, showBorder, changed)
        }
    }

    @JvmStatic
    fun ScreenHost(render: U0.b_2, screenControllers: O5.a_2, modifier: o8.q_2, composer: c8.p_2, changed: Int) {
        composer.R(272238730)
        var dirty = if ((changed and 6) == 0) (if (composer.f(render)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            // With bit 0x40 of changed set, composer.h replaces composer.f for screenControllers.
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(screenControllers) else composer.h(screenControllers)) 32 else 16)
        }
        val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.f(modifier)) 256 else 128) else dirty
        if ((dirty2 and 0x93) == 146 && composer.x()) {
            composer.K()
        } else {
            if (screenControllers !is O5.b_2) {
                throw IllegalArgumentException("Failed requirement.")
            }
            val controllers = screenControllers
            val navigator = controllers.e
            val current = c8.d_2.w(navigator.D, null, null, composer, 48, 2).value as qb.k_2?
            val registry: m1_2 = controllers.d
            if (current != null) {
                val entry = current.b
                if (entry != null) {
                    val route = entry.F
                    if (route != null) {
                        // The key from Lj.b_2.E(route) is stored in registry.e before registry.c()
                        // runs; a null entry or route skips both.
                        val screenKey: T_2 = Lj.b_2.E(route)
                        registry.e = screenKey
                        val controller: s1_2? = registry.a(screenKey)
                        if (controller != null) {
                            val controllerClass = controller.javaClass
                            kotlin.jvm.internal.B_2.a.b(controllerClass).j()
                        }
                        val sameController: s1_2? = registry.a(screenKey)
                        if (sameController != null) {
                            sameController.hashCode()
                        }
                        screenKey.toString()
                        registry.c()
                    }
                }
            }
            composer.P(1517773137)
            var serviceSlot = composer.G()
            val emptySlot: P_2 = c8.l_2.a
            // The service is fetched from controllers.a only while the slot equals c8.l_2.a; later
            // passes reuse the stored instance.
            if (serviceSlot == emptySlot) {
                val serviceType = kotlin.jvm.internal.B_2.a.b(x3.n_2::class.java)
                serviceSlot = controllers.a.a(serviceType, null, null) as x3.n_2
                composer.Z(serviceSlot)
            }
            val screenService = serviceSlot as x3.n_2
            composer.p(false)
            val screenList = k1_2.a
            val startKey: T_2 = controllers.f
            // The start route is what controllers.f.b returns when invoked with null; a non-String
            // result fails the cast.
            val startRoute = startKey.b.invoke(null) as String
            composer.P(1517797974)
            val renderChanged = (dirty2 and 0xe) == 4
            val viewModelFactory = controllers.b
            val dependenciesChanged = renderChanged or composer.h(viewModelFactory) or composer.h(registry)
            val modifierBits = dirty2 and 0x380
            val anyChanged = dependenciesChanged or (modifierBits == 256) or composer.h(screenService)
            var graphSlot = composer.G()
            if (anyChanged || graphSlot == emptySlot) {
                val graph = I0.k_2(render, viewModelFactory, registry, modifier, screenService, 2)
                composer.Z(graph)
                graphSlot = graph
            }
            val graphBuilder = graphSlot as Lh.k_2
            composer.p(false)
            // modifierBits hands on modifier's 0x380 group unchanged, matching modifier's third
            // position in this call.
            j8.c_2.d(navigator, startRoute, modifier, null, null, null, null, null, null, null, graphBuilder, composer, modifierBits, 0)
        }
        val scope: j0_2? = composer.r()
        if (scope != null) {
            scope.d = A0.c_2(render, screenControllers, modifier, changed, 12)
        }
    }

    @JvmStatic
    fun PagerLayout(
        modifier: o8.q_2,
        pagerState: M7.G_2,
        contentPadding: H7.P_2,
        reverseLayout: Boolean,
        flingBehavior: F7.h_2,
        userScrollEnabled: Boolean,
        beyondViewportPageCount: Int,
        pageSpacing: Float,
        pageSize: M7.m_2,
        nestedScrollConnection: G8.a_2,
        pageKey: Lh.k_2?,
        verticalAlignment: o8.h_2,
        snapPosition: F7.m_2,
        pageContent: k8.a_2,
        composer: c8.p_2,
        changed: Int,
        changed1: Int
    ) {
        val orientation = E7.c0_2.Horizontal
        val horizontalAlignment = o8.b_2.M
        composer.R(538371694)
        // dirty groups: modifier 0xe, pagerState 0x70, contentPadding 0x380, reverseLayout 0x1c00,
        // orientation 0xe000, flingBehavior 0x70000, userScrollEnabled 0x380000,
        // beyondViewportPageCount 0x1c00000, pageSpacing 0xe000000, pageSize 0x70000000. dirty1
        // groups: nestedScrollConnection 0xe, pageKey 0x70, horizontalAlignment 0x380,
        // verticalAlignment 0x1c00, snapPosition 0xe000, pageContent 0x70000.
        var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(pagerState)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.g(reverseLayout)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(orientation)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.f(flingBehavior)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.g(userScrollEnabled)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.d(beyondViewportPageCount)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.c(pageSpacing)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.f(pageSize)) 536870912 else 268435456)
        }
        var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.h(nestedScrollConnection)) 4 else 2) else changed1
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.h(pageKey)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composer.f(horizontalAlignment)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (composer.f(verticalAlignment)) 2048 else 1024)
        }
        if ((changed1 and 0x6000) == 0) {
            dirty1 = dirty1 or (if (composer.f(snapPosition)) 16384 else 8192)
        }
        if ((changed1 and 0x30000) == 0) {
            dirty1 = dirty1 or (if (composer.h(pageContent)) 131072 else 65536)
        }
        if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && composer.x()) {
            composer.K()
        } else {
            // Checked only when the body runs: -1 throws with -1 in the message, while 0 is
            // accepted.
            if (beyondViewportPageCount < 0) {
                val message = d1.e_2.i(beyondViewportPageCount, "beyondViewportPageCount should be greater than or equal to 0, you selected ")
                throw IllegalArgumentException(message.toString())
            }
            val stateBits = dirty and 0x70
            val stateChanged = stateBits == 32
            var pageCountSlot = composer.G()
            val emptySlot: P_2 = c8.l_2.a
            if (stateChanged || pageCountSlot == emptySlot) {
                pageCountSlot = M7.f_2(pagerState, 1)
                composer.Z(pageCountSlot)
            }
            val pageCount = pageCountSlot as Lh.a_2
            val dirtyShr3 = dirty shr 3
            val stateParamBits = dirtyShr3 and 0xe
            val dirty1Shr12 = dirty1 shr 12
            // providerFlags repacks three groups into adjacent slots: pagerState from 0x70 to 0xe,
            // pageContent from dirty1's 0x70000 to 0x70, and pageKey from dirty1's 0x70 to 0x380.
            val providerFlags = stateParamBits or (dirty1Shr12 and 0x70) or ((dirty1 shl 3) and 0x380)
            val latestContent = c8.d_2.P(pageContent, composer)
            val latestKey = c8.d_2.P(pageKey, composer)
            // Per-group test used throughout: for group bits v, composer is asked only when (v xor
            // 6) > 4, that is for v of 0 or 8 and above. Otherwise v = 4 counts as changed through
            // (v and 6) == 4, and 2 or 6 count as unchanged. For example, v = 4 gives 4 xor 6 = 2,
            // not above 4, so the answer comes from (4 and 6) == 4, which is true.
            val providerChanged = ((((providerFlags and 0xe) xor 6) > 4 && composer.f(pagerState) || (providerFlags and 6) == 4)) or
                composer.f(latestContent) or composer.f(latestKey) or composer.f(pageCount)
            var providerSlot = composer.G()
            if (providerChanged || providerSlot == emptySlot) {
                val stateClass = P0::class.java
                val structuralPolicy = P_2.d
                // Both derived objects use P_2.d, and the slot keeps an I7.l_2 over itemProvider
                // rather than itemProvider itself.
                val intervalContent = c8.d_2.F(C7.o_2(latestContent, latestKey, pageCount, 3), structuralPolicy)
                val itemProvider = c8.d_2.F(B7.f_2(5, intervalContent, pagerState), structuralPolicy)
                providerSlot = I7.l_2(0, 3, stateClass, itemProvider, "value", "getValue()Ljava/lang/Object;")
                composer.Z(providerSlot)
            }
            val itemProviderProperty = providerSlot as Sh.s_2
            val scopeSlot = composer.G()
            // Created from c8.d_2.A(composer) only when the slot equals c8.l_2.a; otherwise the
            // existing slot object's a is used, so the scope stays the same across passes.
            val coroutineScope: kj.c_2 = ((if (scopeSlot == emptySlot) A0.i_2.c(c8.d_2.A(composer), composer) else scopeSlot) as c8.w_2).a
            val currentPageChanged = stateBits == 32
            var currentPageSlot = composer.G()
            if (currentPageChanged || currentPageSlot == emptySlot) {
                currentPageSlot = M7.f_2(pagerState, 0)
                composer.Z(currentPageSlot)
            }
            val currentPageProvider = currentPageSlot as Lh.a_2
            val reverseBits = dirty and 0x1c00
            val dirtyShr6 = dirty shr 6
            val dirty1Shl18 = dirty1 shl 18
            // policyFlags packs the measure-policy inputs. pagerState, contentPadding,
            // reverseLayout and orientation keep their places; shr 6 moves beyondViewportPageCount
            // to 0x70000, pageSpacing to 0x380000 and pageSize to 0x1c00000; shl 18 moves the two
            // alignments from dirty1 to 0xe000000 and 0x70000000.
            val policyFlags = (0xfff0 and dirty) or (dirtyShr6 and 0x70000) or (dirtyShr6 and 0x380000) or (dirtyShr6 and 0x1c00000) or
                (dirty1Shl18 and 0xe000000) or (dirty1Shl18 and 0x70000000)
            val policyInputsFirst = ((((policyFlags and 0x70) xor 0x30) > 32 && composer.f(pagerState) || (policyFlags and 0x30) == 32)) or
                ((((policyFlags and 0x380) xor 0x180) > 256 && composer.f(contentPadding) || (policyFlags and 0x180) == 256)) or
                ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.g(reverseLayout) || (policyFlags and 0xc00) == 2048)) or
                ((((0xe000 and policyFlags) xor 0x6000) > 16384 && composer.f(orientation) || (policyFlags and 0x6000) == 16384))
            val policyInputsSecond = ((((0xe000000 and policyFlags) xor 0x6000000) > 67108864 && composer.f(horizontalAlignment) || (policyFlags and 0x6000000) == 67108864)) or
                policyInputsFirst or
                ((((0x70000000 and policyFlags) xor 0x30000000) > 536870912 && composer.f(verticalAlignment) || (policyFlags and 0x30000000) == 536870912)) or
                ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.c(pageSpacing) || (policyFlags and 0x180000) == 1048576))
            val policyInputsThird = ((((0x1c00000 and policyFlags) xor 0xc00000) > 8388608 && composer.f(pageSize) || (policyFlags and 0xc00000) == 8388608)) or
                policyInputsSecond or
                ((((dirty1Shr12 and 0xe) xor 6) > 4 && composer.f(snapPosition) || (dirty1Shr12 and 6) == 4)) or
                composer.f(currentPageProvider)
            // The same per-group test written through negations: true when the count's group at
            // 0x70000 reads 131072, or when the group calls for a query and composer.d reports a
            // change.
            val countChanged = !((((policyFlags and 0x70000) xor 0x30000) <= 131072 || !composer.d(beyondViewportPageCount)) && (policyFlags and 0x30000) != 131072)
            val policyChanged = policyInputsThird or countChanged or composer.f(coroutineScope)
            var policySlot = composer.G()
            if (policyChanged || policySlot == emptySlot) {
                policySlot = M7.z(
                    pagerState, contentPadding, reverseLayout, pageSpacing, pageSize, itemProviderProperty, currentPageProvider,
                    verticalAlignment, beyondViewportPageCount, snapPosition, coroutineScope
                )
                composer.Z(policySlot)
            }
            val measurePolicy = policySlot as Lh.n_2
            val semanticsChanged = ((((stateParamBits xor 6) > 4 && composer.f(pagerState) || (dirtyShr3 and 6) == 4))) or composer.g(false)
            var semanticsSlot = composer.G()
            if (semanticsChanged || semanticsSlot == emptySlot) {
                semanticsSlot = I7.e_2(pagerState, false, 1)
                composer.Z(semanticsSlot)
            }
            val semanticState = semanticsSlot as N
            // The fling object depends only on pagerState and flingBehavior (groups 0x70 and
            // 0x70000).
            val flingChanged = (stateBits == 32) or ((dirty and 0x70000) == 131072)
            var flingSlot = composer.G()
            if (flingChanged || flingSlot == emptySlot) {
                flingSlot = M7.N(flingBehavior, pagerState)
                composer.Z(flingSlot)
            }
            val pagerFling = flingSlot as M7.N
            val bringIntoViewSpec = composer.k(E7.g_2.a) as E7.d_2
            val specChanged = (stateBits == 32) or composer.f(bringIntoViewSpec)
            var specSlot = composer.G()
            if (specChanged || specSlot == emptySlot) {
                specSlot = M7.o_2(pagerState, bringIntoViewSpec)
                composer.Z(specSlot)
            }
            val pagerSpec = specSlot as M7.o_2
            val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                modifier.k(pagerState.z).k(pagerState.x),
                itemProviderProperty,
                semanticState,
                orientation,
                userScrollEnabled,
                reverseLayout
            )
            val emptyModifier = o8.n_2.a
            // Scroll semantics from M7.t_2 are attached only while userScrollEnabled is true;
            // otherwise the empty modifier is appended.
            val semanticsModifier = if (userScrollEnabled) {
                layoutModifier.k(U8.k_2.a(emptyModifier, false, M7.t_2(false, pagerState, coroutineScope)))
            } else {
                layoutModifier.k(emptyModifier)
            }
            // beyondFlags puts pagerState at 0xe and beyondViewportPageCount (dirty 0x1c00000
            // shifted right 18) at 0x70, and the per-group test then decides whether M7.n_2 is
            // rebuilt.
            val beyondFlags = stateParamBits or ((dirty shr 18) and 0x70)
            val beyondChanged = ((((beyondFlags and 0xe) xor 6) > 4 && composer.f(pagerState) || (beyondFlags and 6) == 4)) or
                !((((beyondFlags and 0x70) xor 0x30) <= 32 || !composer.d(beyondViewportPageCount)) && (beyondFlags and 0x30) != 32)
            var beyondSlot = composer.G()
            if (beyondChanged || beyondSlot == emptySlot) {
                beyondSlot = M7.n_2(pagerState, beyondViewportPageCount)
                composer.Z(beyondSlot)
            }
            val beyondBoundsState = beyondSlot as M7.n_2
            val layoutDirection = composer.k(o0_2.l) as i9.k_2
            // Flags for he.a_2.r0: 0x200 fixes the third group, reverseLayout stays at 0x1c00,
            // orientation moves from 0xe000 to 0x70000, and userScrollEnabled stays at 0x380000,
            // matching their fourth, sixth and seventh positions in that call.
            Bh.g_2.m(
                itemProviderProperty,
                androidx.compose.ui.input.nestedscroll.a_2.a(
                    android.support.v4.media.session.b_2.H(
                        he.a_2.r0(
                            semanticsModifier, beyondBoundsState, pagerState.w, reverseLayout, layoutDirection, orientation, userScrollEnabled, composer,
                            0x200 or reverseBits or ((dirty shl 3) and 0x70000) or (dirty and 0x380000)
                        ),
                        pagerState, orientation, userScrollEnabled, reverseLayout, pagerFling, pagerState.q, pagerSpec, composer, 0
                    ).k(H8.z.a(emptyModifier, pagerState, M7.i_2(pagerState, null))),
                    nestedScrollConnection,
                    null
                ),
                pagerState.v,
                measurePolicy,
                composer,
                0
            )
        }
        val scope: j0_2? = composer.r()
        if (scope != null) {
            scope.d = M7.e_2(
                modifier, pagerState, contentPadding, reverseLayout, flingBehavior, userScrollEnabled, beyondViewportPageCount, pageSpacing,
                pageSize, nestedScrollConnection, pageKey, verticalAlignment, snapPosition, pageContent, changed, changed1
            )
        }
    }

    @JvmStatic
    fun TabItem(
        render: U0.b_2,
        index: Int,
        tab: c1.d_2,
        tabPositions: m8.p_2,
        selectedIndex: Int,
        pagerState: M7.G_2,
        composer: c8.p_2,
        changed: Int
    ) {
        val rowScope = Y_2.a
        composer.R(1153251604)
        // rowScope is a fixed local but still takes the first group; render, index, tab,
        // tabPositions, selectedIndex and pagerState follow from 0x70 up to 0x380000.
        var dirty = if ((changed and 6) == 0) (if (composer.f(rowScope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(render)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.d(index)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(tab)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(tabPositions)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.d(selectedIndex)) 131072 else 65536)
        }
        val dirty2 = if ((0x180000 and changed) == 0) dirty or (if (composer.f(pagerState)) 1048576 else 524288) else dirty
        if ((0x92493 and dirty2) == 599186 && composer.x()) {
            composer.K()
        } else {
            val scopeSlot = composer.G()
            val emptySlot: P_2 = c8.l_2.a
            val coroutineScope: kj.c_2 = ((if (scopeSlot == emptySlot) A0.i_2.c(c8.d_2.A(composer), composer) else scopeSlot) as c8.w_2).a
            val emptyModifier = o8.n_2.a
            var itemModifier = Y_2.a(rowScope, emptyModifier, 1.0f).k(androidx.compose.foundation.layout.c_2.b)
            composer.P(-1774339143)
            val indexBits = dirty2 and 0x380
            // The position block captures tabPositions and index and is rebuilt when either group
            // reports a change; a null result leaves itemModifier as it is.
            val positionChanged = (indexBits == 256) or ((0xe000 and dirty2) == 16384)
            var positionSlot = composer.G()
            if (positionChanged || positionSlot == emptySlot) {
                positionSlot = c1.q_2(tabPositions, index)
                composer.Z(positionSlot)
            }
            val onPositioned = positionSlot as c1.q_2?
            composer.p(false)
            if (onPositioned != null) {
                itemModifier = androidx.compose.ui.layout.a_2.d(itemModifier, Aj.h_2(onPositioned, 16))
            }
            composer.P(-1774325402)
            // The click block captures the coroutine scope, pagerState and index, so it is rebuilt
            // when any of them changes.
            val clickChanged = composer.h(coroutineScope) or ((0x380000 and dirty2) == 1048576) or (indexBits == 256)
            var clickSlot = composer.G()
            if (clickChanged || clickSlot == emptySlot) {
                clickSlot = c1.e_2(coroutineScope, pagerState, index, 1)
                composer.Z(clickSlot)
            }
            val onClick = clickSlot as Lh.a_2
            composer.p(false)
            val clickable = hc.f_2.y(itemModifier, onClick)
            val centerPolicy = H7.p_2.e(o8.b_2.e, false)
            val outerKeyHash = composer.P
            val outerLocalMap: f0_2 = composer.m()
            val outerModifier = o8.a_2.d(composer, clickable)
            val nodeFactory = N8.i_2.b
            composer.T()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.c0()
            }
            val setMeasurePolicy = N8.i_2.e
            c8.d_2.T(setMeasurePolicy, composer, centerPolicy)
            val setLocalMap = N8.i_2.d
            c8.d_2.T(setLocalMap, composer, outerLocalMap)
            val setKeyHash = N8.i_2.f
            if (composer.O || composer.G() != outerKeyHash) {
                d1.e_2.w(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = N8.i_2.c
            c8.d_2.T(setModifier, composer, outerModifier)
            val selection: P0 = B7.i_2.b(if (index == selectedIndex) 1.0f else 0.0f, B7.e_2.p(300, 0, null, 6), composer, 48, 28)
            val stackPolicy = H7.p_2.e(o8.b_2.a, false)
            val innerKeyHash = composer.P
            val innerLocalMap: f0_2 = composer.m()
            val innerModifier = o8.a_2.d(composer, emptyModifier)
            composer.T()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.c0()
            }
            c8.d_2.T(setMeasurePolicy, composer, stackPolicy)
            c8.d_2.T(setLocalMap, composer, innerLocalMap)
            if (composer.O || composer.G() != innerKeyHash) {
                d1.e_2.w(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            c8.d_2.T(setModifier, composer, innerModifier)
            // Cross-fades between the unselected and the selected content.
            composer.P(-201662516)
            // Both layers draw while the value is strictly between 0 and 1: at 0.25, tab.b gets
            // 0.75 and tab.a gets 0.25. At exactly 0 only tab.b draws, and at 1 only tab.a draws.
            if ((selection.value as Number).toFloat() < 1.0f) {
                // (dirty2 shr 3) and 0xe moves render's group from 0x70 to the first slot, since
                // render is the first argument here.
                Bh.g_2.o(render, tab.b, app.render4.F_2.c(emptyModifier, 1.0f - (selection.value as Number).toFloat()), composer, (dirty2 shr 3) and 0xe, 0)
            }
            composer.p(false)
            composer.P(-201654587)
            if ((selection.value as Number).toFloat() > 0.0f) {
                Bh.g_2.o(render, tab.a, app.render4.F_2.c(emptyModifier, (selection.value as Number).toFloat()), composer, (dirty2 shr 3) and 0xe, 0)
            }
            composer.p(false)
            // These two closing calls match the inner node and the outer node opened above.
            composer.p(true)
            composer.p(true)
        }
        val scope: j0_2? = composer.r()
        if (scope != null) {
            val restart = c1.r_2(render, index, tab, tabPositions, selectedIndex, pagerState, changed)
            scope.d = restart
        }
    }

    @JvmStatic
    fun PillTabRow(render: U0.b_2, tabs: c1.p_2, pagerState: M7.G_2, modifier: o8.q_2?, composer: c8.p_2, changed: Int) {
        composer.R(-365753409)
        var dirty = if ((changed and 6) == 0) (if (composer.f(render)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(tabs)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(pagerState)) 256 else 128)
        }
        val dirty2 = if ((changed and 0xc00) == 0) dirty or (if (composer.f(modifier)) 2048 else 1024) else dirty
        if ((dirty2 and 0x493) == 1170 && composer.x()) {
            composer.K()
        } else {
            // The page from pagerState.j() serves both as the selected index passed to each
            // TabItem and as the index into tabPositions for the indicator.
            val currentPage = pagerState.j()
            val indicatorToken = tabs.d
            // Each color is resolved inside its own composer.P/p pair, followed by an empty pair
            // with another key.
            composer.P(822845140)
            val indicatorColor = resolveColor(indicatorToken, composer)
            val indicatorColorKey = v8.t_2.i
            composer.p(false)
            composer.P(822844379)
            composer.p(false)
            val backgroundToken = Q1.j_2.a
            composer.P(822849396)
            val backgroundColor = resolveColor(backgroundToken, composer)
            val backgroundColorKey = v8.t_2.i
            composer.p(false)
            composer.P(822848642)
            composer.p(false)
            val rowStyle = tabs.b
            composer.P(822856384)
            var positionsSlot = composer.G()
            val emptySlot: P_2 = c8.l_2.a
            if (positionsSlot == emptySlot) {
                positionsSlot = m8.p_2()
                composer.Z(positionsSlot)
            }
            val tabPositions = positionsSlot as m8.p_2
            composer.p(false)
            val rowHeight = rowStyle.a
            val sized = androidx.compose.foundation.layout.c_2.c(modifier, rowHeight)
            composer.P(822861568)
            var shapeSlot = composer.G()
            if (shapeSlot == emptySlot) {
                shapeSlot = B0.c_2(16)
                composer.Z(shapeSlot)
            }
            val shapeBlock = shapeSlot as Lh.n_2
            composer.p(false)
            val styled = hc.f_2.c0(sized, rowStyle.b, shapeBlock)
            val pillShape = P7.h_2.a
            val background = androidx.compose.foundation.a_2.b(styled, backgroundColor, pillShape)
            val boxPolicy = H7.p_2.e(o8.b_2.a, false)
            val boxKeyHash = composer.P
            val boxLocalMap: f0_2 = composer.m()
            val boxModifier = o8.a_2.d(composer, background)
            val nodeFactory = N8.i_2.b
            composer.T()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.c0()
            }
            val setMeasurePolicy = N8.i_2.e
            c8.d_2.T(setMeasurePolicy, composer, boxPolicy)
            val setLocalMap = N8.i_2.d
            c8.d_2.T(setLocalMap, composer, boxLocalMap)
            val setKeyHash = N8.i_2.f
            if (composer.O || composer.G() != boxKeyHash) {
                d1.e_2.w(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = N8.i_2.c
            c8.d_2.T(setModifier, composer, boxModifier)
            // The pill indicator is drawn only once every tab has reported its position.
            composer.P(503446692)
            // get(currentPage) needs currentPage to be below the list size. The entry's a and b
            // are each driven through B7.i_2.b with the same spec and then converted by pxToDp for
            // offset and width.
            if (tabPositions.size == tabs.e().size) {
                val position = tabPositions.get(currentPage) as c1.c_2
                val offset: P0 = B7.i_2.b(position.a, B7.e_2.p(300, 0, null, 6), composer, 48, 28)
                val widthSpec: G0_2 = B7.e_2.p(300, 0, null, 6)
                val width: P0 = B7.i_2.b(position.b, widthSpec, composer, 48, 28)
                H7.p_2.a(
                    app.feed.render.B_2.j(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.b_2.j(
                                androidx.compose.foundation.layout.c_2.c(
                                    androidx.compose.foundation.layout.c_2.k(
                                        androidx.compose.foundation.layout.b_2.h(
                                            o8.n_2.a,
                                            pxToDp((offset.value as Number).toFloat(), composer),
                                            0.0f,
                                            2
                                        ),
                                        pxToDp((width.value as Number).toFloat(), composer)
                                    ),
                                    rowHeight
                                ),
                                4
                            ),
                            indicatorColor,
                            pillShape
                        ),
                        pillShape
                    ),
                    composer,
                    0
                )
            }
            composer.p(false)
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val rowPolicy: X_2 = V_2.a(H7.k_2.f, o8.b_2.J, composer, 54)
            val rowKeyHash = composer.P
            val rowLocalMap: f0_2 = composer.m()
            val rowModifier = o8.a_2.d(composer, fillMaxSize)
            composer.T()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.c0()
            }
            c8.d_2.T(setMeasurePolicy, composer, rowPolicy)
            c8.d_2.T(setLocalMap, composer, rowLocalMap)
            if (composer.O || composer.G() != rowKeyHash) {
                d1.e_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            c8.d_2.T(setModifier, composer, rowModifier)
            composer.P(2042004963)
            // Flags per TabItem: render moves from 0xe to 0x70, 0x6006 fixes the groups of
            // rowScope and tabPositions, and shl 12 moves pagerState from 0x380 to 0x380000. The
            // index, tab and selectedIndex groups stay 0, so composer is asked about them.
            tabs.c.forEachIndexed { tabIndex, tab ->
                TabItem(
                    render, tabIndex, tab as c1.d_2, tabPositions, currentPage, pagerState, composer,
                    ((dirty2 shl 3) and 0x70) or 0x6006 or ((dirty2 shl 12) and 0x380000)
                )
            }
            composer.p(false)
            composer.p(true)
            composer.p(true)
        }
        val scope: j0_2? = composer.r()
        if (scope != null) {
            scope.d = G6.c_2(render, tabs, pagerState, modifier, changed, 27)
        }
    }

    @JvmStatic
    fun createSemanticsNode(layoutNode: N8.G_2, mergingEnabled: Boolean): U8.n_2 {
        val head = layoutNode.V.f as o8.p_2
        var found: o8.p_2? = null
        if ((head.d and 8) != 0) {
            var current: o8.p_2? = head
            search@ while (current != null) {
                if ((current.c and 8) != 0) {
                    var candidate: o8.p_2? = current
                    var stack: e8.d_2? = null
                    while (candidate != null) {
                        if (candidate is N8.q0_2) {
                            found = candidate
                            break@search
                        }
                        if ((candidate.c and 8) != 0 && candidate is N8.m_2) {
                            var child: o8.p_2? = candidate.N
                            var count = 0
                            while (child != null) {
                                if ((child.c and 8) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = child
                                    } else {
                                        if (stack == null) {
                                            stack = e8.d_2(arrayOfNulls<o8.p_2>(16))
                                        }
                                        if (candidate != null) {
                                            stack.b(candidate)
                                            candidate = null
                                        }
                                        stack.b(child)
                                    }
                                }
                                child = child.f_3
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = N8.f_2.f(stack)
                    }
                }
                if ((current.d and 8) == 0) {
                    break
                }
                current = current.f_3
            }
        }
        val semanticsNode = (found!! as N8.q0_2) as o8.p_2
        val outerNode = semanticsNode.a
        val config = layoutNode.o()!!
        return U8.n_2(outerNode, mergingEnabled, layoutNode, config)
    }

    @JvmStatic
    fun TabIndicator(color: Long, tabPosition: g1_2, horizontalPadding: Float, modifier: o8.q_2, composer: c8.p_2, changed: Int) {
        composer.R(1627214004)
        var dirty = if ((changed and 6) == 0) (if (composer.e(color)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(tabPosition)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.c(horizontalPadding)) 256 else 128)
        }
        if (((if ((changed and 0xc00) == 0) dirty or (if (composer.f(modifier)) 2048 else 1024) else dirty) and 0x493) == 1170 && composer.x()) {
            composer.K()
        } else {
            H7.p_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.b_2.l(
                        o8.a_2.b(modifier, A7.f_2(tabPosition, 9)).k(androidx.compose.foundation.layout.c_2.c),
                        horizontalPadding,
                        0.0f,
                        2
                    ),
                    color,
                    L_2.a
                ),
                composer,
                0
            )
        }
        val scope: j0_2? = composer.r()
        if (scope != null) {
            scope.d = c1.s_2(color, tabPosition, horizontalPadding, modifier, changed)
        }
    }

    @JvmStatic
    fun TabsSection(
        changed: Int,
        defaults: Int,
        pagerState: M7.G_2,
        tabs: T2.i_2,
        render: U0.b_2,
        composer: c8.p_2,
        modifier: o8.q_2?
    ) {
        composer.R(-496969545)
        var dirty = if ((changed and 6) == 0) (if (composer.f(render)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(tabs)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(pagerState)) 256 else 128)
        }
        val modifierDefault = defaults and 8
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
        }
        val resolvedModifier: o8.q_2?
        if ((dirty and 0x493) == 1170 && composer.x()) {
            composer.K()
            // On the skip path the incoming modifier is kept even when the default bit is set;
            // defaults travels with it to the stored object, so the next run resolves it again.
            resolvedModifier = modifier
        } else {
            resolvedModifier = if (modifierDefault != 0) o8.n_2.a else modifier
            if (tabs is c1.o_2) {
                composer.P(963508543)
                // dirty and 0x1f8e keeps the render, pagerState and modifier groups but clears the
                // tabs group at 0x70, so the callee asks composer about tabs itself.
                IndicatorTabRow(render, tabs, pagerState, resolvedModifier, composer, dirty and 0x1f8e)
                composer.p(false)
            } else {
                if (tabs !is c1.p_2) {
                    throw A0.i_2.b(963507015, composer, false)
                }
                composer.P(963510915)
                PillTabRow(render, tabs, pagerState, resolvedModifier, composer, dirty and 0x1f8e)
                composer.p(false)
            }
        }
        val scope: j0_2? = composer.r()
        if (scope != null) {
            val restart = c1.j_2(render, tabs, pagerState, resolvedModifier, changed, defaults)
            scope.d = restart
        }
    }

    @JvmStatic
    fun IndicatorTabRow(render: U0.b_2, tabs: c1.o_2, pagerState: M7.G_2, modifier: o8.q_2?, composer: c8.p_2, changed: Int) {
        composer.R(-915249386)
        var dirty = if ((changed and 6) == 0) (if (composer.f(render)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(tabs)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(pagerState)) 256 else 128)
        }
        if (((if ((changed and 0xc00) == 0) dirty or (if (composer.f(modifier)) 2048 else 1024) else dirty) and 0x493) == 1170 && composer.x()) {
            composer.K()
        } else {
            val currentPage = pagerState.j()
            composer.P(963522235)
            val indicatorToken = tabs.f
            val customIndicatorColor: v8.t_2?
            if (indicatorToken == null) {
                customIndicatorColor = null
            } else {
                val resolved = resolveColor(indicatorToken, composer)
                customIndicatorColor = v8.t_2(resolved)
            }
            composer.p(false)
            composer.P(963521474)
            val indicatorColor = if (customIndicatorColor == null) (composer.k(Z7.z.a) as Z7.x_2).a else customIndicatorColor.a
            composer.p(false)
            composer.P(963526491)
            val containerToken = tabs.e
            val customContainerColor: v8.t_2?
            if (containerToken == null) {
                customContainerColor = null
            } else {
                val resolved = resolveColor(containerToken, composer)
                customContainerColor = v8.t_2(resolved)
            }
            composer.p(false)
            composer.P(963525737)
            val containerColor = if (customContainerColor == null) (composer.k(Z7.z.a) as Z7.x_2).r else customContainerColor.a
            composer.p(false)
            val indicatorPadding = render.i.e()
            val rowStyle = tabs.b
            composer.P(963537580)
            var positionsSlot = composer.G()
            if (positionsSlot == c8.l_2.a) {
                positionsSlot = c8.d_2.M(null, P_2.f)
                composer.Z(positionsSlot)
            }
            val tabPositionsState: P0 = positionsSlot as c8.V_2
            composer.p(false)
            val columnModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), rowStyle.c)
            val columnPolicy = H7.t_2.a(H7.k_2.c, o8.b_2.L, composer, 0)
            val keyHash = composer.P
            val localMap: f0_2 = composer.m()
            val materialized = o8.a_2.d(composer, columnModifier)
            val nodeFactory = N8.i_2.b
            composer.T()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.c0()
            }
            c8.d_2.T(N8.i_2.e, composer, columnPolicy)
            c8.d_2.T(N8.i_2.d, composer, localMap)
            val setKeyHash = N8.i_2.f
            if (composer.O || composer.G() != keyHash) {
                d1.e_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c8.d_2.T(N8.i_2.c, composer, materialized)
            val tabHeight = rowStyle.a
            l1_2.a(
                currentPage,
                androidx.compose.foundation.layout.c_2.c(o8.n_2.a, tabHeight),
                containerColor,
                0L,
                k8.f_2.b(-1168425144, E0.t_2(tabPositionsState, 1), composer),
                c1.b_2.a,
                k8.f_2.b(-1217344184, c1.u_2(tabs, render, pagerState, tabHeight), composer),
                composer,
                1794048
            )
            // positions.get(currentPage) below needs the current page to lie inside the list;
            // indicatorPadding from render.i.e() becomes the indicator's horizontal padding, and
            // rowStyle.b is used for its modifier.
            val positions = tabPositionsState.value as List<*>?
            composer.P(1431317665)
            if (positions != null) {
                TabIndicator(
                    indicatorColor,
                    positions.get(currentPage) as g1_2,
                    indicatorPadding,
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(o8.n_2.a, 1.0f), rowStyle.b),
                        v8.t_2.g,
                        L_2.a
                    ),
                    composer,
                    0
                )
            }
            composer.p(false)
            composer.p(true)
        }
        val scope: j0_2? = composer.r()
        if (scope != null) {
            scope.d = G6.c_2(render, tabs, pagerState, modifier, changed, 26)
        }
    }

    // Packs start into the high 32 bits and end into the low 32 bits.
    @JvmStatic
    fun packRange(start: Int, end: Int): Long {
        if (start < 0) {
            val message = "start cannot be negative. [start: $start, end: $end]"
            throw IllegalArgumentException(message.toString())
        }
        if (end < 0) {
            val message = "end cannot be negative. [start: $start, end: $end]"
            throw IllegalArgumentException(message.toString())
        }
        val rangeCompanion = W8.H_2.c
        return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
    }

    @JvmStatic
    fun containsLetterOrNonAscii(text: String): Boolean {
        var found = false
        for (index in 0 until text.length) {
            val ch = text[index]
            if (ch >= '\u0080' || Character.isLetter(ch)) {
                found = true
                break
            }
        }
        return found
    }

    @JvmStatic
    suspend fun awaitClose(producer: hj.x_2, onClose: Lh.a_2) {
        if (coroutineContext[app.coroutine.internal.B_2.b] !== producer) {
            throw IllegalStateException("awaitClose() can only be invoked from the producer context")
        }
        try {
            // Registers an hj.v_2 handler over the fj.n_2 built from the continuation with
            // producer's f0, and the lambda returns cancellable.o(), which decides whether the
            // call suspends or returns at once.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val cancellable = fj.n_2(1, f.r_2.P(continuation))
                cancellable.q()
                val closeHandler = hj.v_2(cancellable, 0)
                (producer as hj.w_2).f0(closeHandler)
                cancellable.o()
            }
        } finally {
            onClose.invoke()
        }
    }

    @JvmStatic
    fun coerceRange(length: Int, range: Long): Long {
        val rangeCompanion = W8.H_2.c
        val start = (range shr 32).toInt()
        val coercedStart = he.a_2.L(start, 0, length)
        val end = (0xffffffffL and range).toInt()
        val coercedEnd = he.a_2.L(end, 0, length)
        if (coercedStart == start && coercedEnd == end) {
            return range
        }
        return packRange(coercedStart, coercedEnd)
    }

    @JvmStatic
    fun combine(first: B5.X_2, other: B5.X_2): B5.X_2 {
        val firstList = first as? B5.W_2
        val otherList = other as? B5.W_2
        var result = first
        if (firstList != null && otherList == null) {
            result = firstList
        } else if (firstList == null && otherList != null) {
            result = otherList
        } else if (firstList != null && otherList != null) {
            val items = firstList.a as Collection<*>
            val merged = yh.n_2.q0(otherList.a as Iterable<*>, items)
            result = B5.W_2(merged)
        } else if (first !is B5.V_2 && other !is B5.V_2) {
            if (first !is U_2 && other !is U_2) {
                if (first is B5.T_2 || other is B5.T_2) {
                    result = B5.T_2.a
                }
            } else {
                result = U_2.a
            }
        } else {
            result = B5.V_2.a
        }
        return result
    }

    @JvmStatic
    fun createChainedScope(debugName: String, scopes: Iterable<*>): Ji.o_2 {
        val collected = Zi.f_2()
        for (element in scopes) {
            val scope = element as Ji.o_2
            if (scope !== Ji.n_2.b) {
                if (scope is Ji.a_2) {
                    yh.t_2.L(collected, scope.c)
                    continue
                }
                collected.add(scope)
            }
        }
        var chained: Ji.o_2 = Ji.n_2.b
        val size = collected.a
        if (size != 0) {
            chained = if (size != 1) {
                Ji.a_2(debugName, (collected as Collection<Ji.o_2>).toTypedArray())
            } else {
                collected.get(0) as Ji.o_2
            }
        }
        return chained
    }

    @JvmStatic
    fun createEmojiFontConfig(context: Context): X9.s_2? {
        // The signature helper type depends on whether the platform is API 28 or newer; both are
        // created with 3.
        val signatureHelper: s.a_2 = if (Build.VERSION.SDK_INT >= 28) X9.c_2(3) else s.a_2(3)
        val packageManager = context.packageManager
        hc.f_2.v(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        var providerInfo: ProviderInfo? = null
        for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
            val info = resolveInfo.providerInfo ?: continue
            // The first provider whose ApplicationInfo.flags has bit 1 set is taken; entries
            // without providerInfo or applicationInfo are skipped, and later entries are not
            // examined.
            val applicationInfo: ApplicationInfo? = info.applicationInfo
            // Only a provider from a system app is trusted.
            if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                providerInfo = info
                break
            }
        }
        val fontRequest: G9.d_2?
        if (providerInfo != null) {
            fontRequest = try {
                val authority = providerInfo.authority
                val packageName = providerInfo.packageName
                val signatures: Array<Signature> = signatureHelper.h(packageManager, packageName)
                val certificates = ArrayList<ByteArray>()
                for (signature in signatures) {
                    certificates.add(signature.toByteArray())
                }
                // All signatures of the package go into one certificate list, which is the only
                // set in certificateSets.
                val certificateSets = Collections.singletonList(certificates)
                G9.d_2(authority, packageName, "emojicompat-emoji-font", certificateSets)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            fontRequest = null
        }
        return if (fontRequest != null) X9.s_2(X9.r_2(context, fontRequest)) else null
    }

    @JvmStatic
    fun createBinaryClass(klass: Class<*>): gi.b_2? {
        val visitor = ti.d_2()
        visitor.a = null
        visitor.b = null
        visitor.c = 0
        visitor.d = null
        visitor.e = null
        visitor.f = null
        visitor.g = null
        visitor.h = null
        for (annotation in klass.declaredAnnotations) {
            val annotationClass = a.a_2.z(a.a_2.u(annotation))
            val classId = hi.c_2.a(annotationClass)
            val fqName = classId.a()
            val argumentVisitor: si.l_2?
            if (fqName == ki.z.a) {
                argumentVisitor = t.a_2(visitor)
            } else if (fqName == ki.z.o) {
                argumentVisitor = s8.h_2(visitor)
            } else if (!ti.d_2.i && visitor.g == null) {
                val kind = ti.d_2.j.get(classId) as ti.a_2?
                if (kind != null) {
                    visitor.g = kind
                    argumentVisitor = yg.e_2(visitor)
                } else {
                    argumentVisitor = null
                }
            } else {
                argumentVisitor = null
            }
            if (argumentVisitor != null) {
                Xf.D_2.M(argumentVisitor, annotation, annotationClass)
            }
        }
        val jvmMetadataVersion = yi.f_2.g
        val header: g0_2? = run build@{
            // A header needs both visitor.g and visitor.a; bit 8 of visitor.c is passed to yi.f_2
            // as strictSemantics. If the version fails the b check against yi.f_2.g, visitor.d
            // moves to visitor.f and is cleared. If it passes, the kinds CLASS, FILE_FACADE and
            // MULTIFILE_CLASS_PART with a null visitor.d yield null.
            if (visitor.g != null && visitor.a != null) {
                val versionArray = visitor.a
                val strictSemantics = (visitor.c and 8) != 0
                val metadataVersion = yi.f_2(versionArray, strictSemantics)
                if (!metadataVersion.b(jvmMetadataVersion)) {
                    visitor.f = visitor.d
                    visitor.d = null
                } else {
                    val kind = visitor.g
                    if ((kind == ti.a_2.CLASS || kind == ti.a_2.FILE_FACADE || kind == ti.a_2.MULTIFILE_CLASS_PART) && visitor.d == null) {
                        return@build null
                    }
                }
                val strings = visitor.h
                if (strings != null) {
                    yi.a_2.a(strings)
                }
                g0_2(visitor.g, metadataVersion, visitor.d, visitor.f, visitor.e, visitor.b, visitor.c)
            } else {
                null
            }
        }
        if (header == null) {
            return null
        }
        return gi.b_2(klass, header)
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return C9.a_2.a(looper)
        }
        try {
            return Handler::class.java
                .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                .newInstance(looper, null, true)
        } catch (e: IllegalAccessException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        }
    }

    @JvmStatic
    fun createImageElement(source: P6.w_2, text: String): J0.c_2 {
        val tint = Q1.a_2(T.b_2.j)
        val image = source.m.N.value as V.i_2
        val size = i1.b_2(80)
        val label = d1.m_2.a(text, null, null, null, 30)
        return J0.c_2(tint, image, size, label)
    }
}
