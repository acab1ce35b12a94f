package app.render6

import Qi.G_2
import Qi.O_2
import Qi.a0_2
import Qi.u_2
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import app.di2.ConfigRepositoryHolder
import app.feed.mapping.ValueWriter
import app.image.ExifInfo
import app.render3.RenderHelpers
import app.search.SearchData
import app.util.CommonUtils
import bi.Q_2
import bi.S_2
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.GeoPoint
import app.coroutine.internal.K_2
import app.render4.F_2
import app.render4.z
import kotlin.reflect.KClass
import kotlin.reflect.javaType

object RenderUtils {

  @Composable
  fun renderViewState(
    render: ConfigRepositoryHolder,
    viewState: SearchData,
    backgroundColor: Color,
    modifier: Modifier,
  ) {
    renderViewStateContent(render, viewState, backgroundColor, modifier)
  }

  @Composable
  fun renderViewStateContent(
    render: ConfigRepositoryHolder,
    viewState: SearchData,
    backgroundColor: Color,
    modifier: Modifier,
  ) {
    val spacing = render.defaultViewSpec.spacing
    val gap = 1.5f * spacing + spacing

    val horizontalPadding: Dp =
      spacing / 2 + gap

    Column(
      modifier =
        modifier
      ,
    ) {
      CommonUtils.renderSearchBar(
        render,
        viewState.searchBar,
        Modifier.fillMaxWidth()
          .padding(
            start = horizontalPadding,
            top = spacing,
            end = horizontalPadding,
          ),
      )

      Spacer(Modifier.height(spacing))

      RenderHelpers.renderSection(
        render,
        viewState.searchFilterGroup,
        Modifier.fillMaxWidth().padding(horizontal = gap),
      )

      Spacer(Modifier.fillMaxWidth().height(spacing))

      Column(
        modifier =
          Modifier.background(backgroundColor, RectangleShape),
      ) {
        Spacer(Modifier.fillMaxWidth().height(spacing))

        RenderHelpers.renderSection(
          render,
          viewState.searchColors,
          Modifier.fillMaxWidth().padding(horizontal = gap),
        )
      }
    }
  }

  /** Builds the type info of the first type argument of this type info's Kotlin type. */
  @OptIn(ExperimentalStdlibApi::class)
  fun ph.a_2.typeInfoOf(): ph.a_2 {
    val argumentType = c!!.arguments[0].type!!
    val rawType = argumentType.classifier as KClass<*>
    val javaType = argumentType.javaType
    return ph.a_2(rawType, argumentType, javaType)
  }

  fun buildSdkBundle(extras: List<*>?): Bundle {
    val bundle = Bundle()
    if (extras != null) {
      val iterator = extras.iterator()
      if (iterator.hasNext()) {
        // No element can have the expected type, so any entry fails the cast.
        iterator.next()!!
        throw ClassCastException()
      }
    }
    bundle.putString("android_sdk_version", "api_${Build.VERSION.SDK_INT}")
    return bundle
  }

  fun toImmutableMap(map: Map<*, *>): ValueWriter {
    val entries = ArrayList<Pair<String, Any?>>(map.size)
    for ((key, value) in map) {
      if (key !is String) {
        throw IllegalArgumentException("Expected a String key but received $key")
      }
      entries.add(key to value)
    }
    return ValueWriter(entries.toMap())
  }

  fun toListenableFuture(deferred: K_2<*>) =
    ki.q_2.m(Ca.e_2(16, deferred, "Deferred.asListenableFuture"))

  /** Returns the slash-separated JVM internal name of [klass], joining nested classes with `$`. */
  fun getJvmInternalName(klass: bi.e_2, typeMappingConfiguration: si.f_2): String {
    val container = klass.j_3()

    var name = klass.name
    if (name == null || name.b) {
      name = zi.h_2.c
    }
    val onlyName = name.g()

    if (container is bi.D_2) {
      val fqName = (container as ei.B_2).f
      return if (!fqName.d()) fqName.b().replace('.', '/') + "/" + onlyName else onlyName
    }
    val containingClass = container as? bi.e_2
      ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
    return getJvmInternalName(containingClass, typeMappingConfiguration) + "\$" + onlyName
  }

  /** Checks if [value] is one of the Firestore-specific value types. */
  fun isFirestoreValue(value: Any): Boolean {
    return when (value) {
      is FieldValue,
      is GeoPoint,
      is Timestamp,
      is DocumentReference,
      -> true
      else -> false
    }
  }

  /** Returns true if the rotation is a quarter turn (90 or 270 degrees). */
  fun isSideways(exif: ExifInfo): Boolean {
    return exif.rotationDegrees == 90 || exif.rotationDegrees == 270
  }

  /** Maps [kotlinType] to its JVM type, passing each mapped type to [writeGenericType]. */
  fun mapTypeToSignature(
    kotlinType: Qi.v_2,
    typeMappingConfiguration: si.q_2,
    writeGenericType: Lh.o_2,
  ): Any? {
    val defaultConfiguration = si.f_2.d

    if (a.a_2.I(kotlinType)) {
      // Suspend function types are mapped through their runtime function type with a continuation parameter.
      a.a_2.I(kotlinType)
      val builtIns = ik.d_2.A0(kotlinType)
      val annotations = kotlinType.annotations
      val receiverType = a.a_2.D(kotlinType)
      val contextReceiverTypes = a.a_2.w(kotlinType)
      val parameterTypes = (a.a_2.F(kotlinType) as Iterable<*>).map { parameter -> (parameter as O_2).b() }
      val attributes = G_2.c
      val continuationConstructor = Yh.q_2.a.s()
      a.a_2.H(kotlinType)
      val returnType = (kotlinType.E().first() as O_2).b()
      val simplifiedFunctionType = a.a_2.q(
        builtIns,
        annotations,
        receiverType,
        contextReceiverTypes,
        parameterTypes + Qi.c_2.u(attributes, continuationConstructor, CommonUtils.m(ik.d_2.u(returnType)), false),
        ik.d_2.A0(kotlinType).n(),
        false,
      ).D0_3(kotlinType.V())

      return mapTypeToSignature(simplifiedFunctionType, typeMappingConfiguration, writeGenericType)
    }

    val typeConstructor = Ri.m_2.a.l(kotlinType)
    var builtInType: Any? = null
    if (Ri.g_2.y(typeConstructor)) {
      if (typeConstructor !is Qi.K_2) {
        throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}")
      }
      val primitiveType = Yh.i_2.s(typeConstructor.j() as bi.e_2)
      if (primitiveType != null) {
        val jvmPrimitive: si.j_2 = when (primitiveType.ordinal) {
          0 -> si.k_2.a
          1 -> si.k_2.b
          2 -> si.k_2.c
          3 -> si.k_2.d
          4 -> si.k_2.e
          5 -> si.k_2.f
          6 -> si.k_2.g
          7 -> si.k_2.h
          else -> throw Ai.J_2(0)
        }
        val nullable = Ri.g_2.H(kotlinType) || Ri.g_2.u(kotlinType, z.p)
        builtInType = F_2.d(jvmPrimitive, nullable)
      } else {
        if (typeConstructor !is Qi.K_2) {
          throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}")
        }
        val primitiveArrayType = Yh.i_2.q(typeConstructor.j() as bi.e_2)
        if (primitiveArrayType != null) {
          val jvmPrimitive = Hi.c_2.M.get(primitiveArrayType) as Hi.c_2?
            ?: run {
              Hi.c_2.a(6)
              throw NullPointerException()
            }
          builtInType = si.f_2.c("[" + jvmPrimitive.g())
        } else {
          if (typeConstructor !is Qi.K_2) {
            throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}")
          }
          val builtInDescriptor = typeConstructor.j()
          if (builtInDescriptor != null && Yh.i_2.G(builtInDescriptor)) {
            if (typeConstructor !is Qi.K_2) {
              throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}")
            }
            val fqName = Gi.e_2.h(typeConstructor.j() as bi.e_2)
            val javaClassId = ai.d_2.f(fqName)
            if (javaClassId != null) {
              // Read-only collection mappings are left to the regular class mapping.
              val isMappedCollection = !typeMappingConfiguration.g &&
                (ai.d_2.n as Iterable<*>).any { mapping -> (mapping as ai.c_2).a == javaClassId }
              if (!isMappedCollection) {
                builtInType = si.f_2.d(Hi.b_2.e(javaClassId))
              }
            }
          }
        }
      }
    }
    if (builtInType != null) {
      val jvmType = F_2.d(builtInType, typeMappingConfiguration.a)
      writeGenericType.invoke(kotlinType, jvmType, typeMappingConfiguration)
      return jvmType
    }

    val constructor = kotlinType.M()
    if (constructor is u_2) {
      val alternativeType = constructor.a
        ?: throw AssertionError(
          "There should be no intersection type in existing descriptors, but found: " +
            constructor.b.joinToString(),
        )
      return mapTypeToSignature(ik.d_2.X0(alternativeType), typeMappingConfiguration, writeGenericType)
    }

    val descriptor = constructor.j()
      ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
    if (Si.l_2.f(descriptor)) {
      val errorType = si.f_2.d("error/NonExistentClass")
      descriptor as bi.e_2
      return errorType
    }

    val isClass = descriptor is bi.e_2
    val isForAnnotationParameter = typeMappingConfiguration.c
    if (isClass && Yh.i_2.x(kotlinType)) {
      if (kotlinType.E().size != 1) {
        throw UnsupportedOperationException("arrays must have one type argument")
      }
      val argument = kotlinType.E()[0] as O_2
      val elementType = argument.b()
      val elementJvmType = if (argument.a() == a0_2.IN_VARIANCE) {
        si.f_2.d("java/lang/Object")
      } else {
        val projectionKind = argument.a()
        val argumentConfiguration = if (!isForAnnotationParameter) {
          when (projectionKind.ordinal) {
            0 -> typeMappingConfiguration.i ?: typeMappingConfiguration
            1 -> typeMappingConfiguration.h ?: typeMappingConfiguration
            else -> typeMappingConfiguration.f ?: typeMappingConfiguration
          }
        } else {
          typeMappingConfiguration
        }
        mapTypeToSignature(elementType, argumentConfiguration, writeGenericType)
      }
      return si.f_2.c("[" + si.f_2.h(elementJvmType as si.k_2))
    }

    if (isClass) {
      if (Ci.j_2.b(descriptor) && !typeMappingConfiguration.b) {
        val underlyingType = Qi.c_2.d(kotlinType, HashSet<Any?>()) as Qi.v_2?
        if (underlyingType != null) {
          return mapTypeToSignature(
            underlyingType,
            si.q_2(
              typeMappingConfiguration.a,
              true,
              typeMappingConfiguration.c,
              typeMappingConfiguration.d,
              typeMappingConfiguration.e,
              typeMappingConfiguration.f,
              typeMappingConfiguration.g,
              typeMappingConfiguration.h,
              typeMappingConfiguration.i,
            ),
            writeGenericType,
          )
        }
      }
      if (isForAnnotationParameter && Yh.i_2.b(descriptor as bi.e_2, Yh.o_2.Q)) {
        val classType = si.f_2.d("java/lang/Class")
        writeGenericType.invoke(kotlinType, classType, typeMappingConfiguration)
        return classType
      }
      var classDescriptor = descriptor as bi.e_2
      classDescriptor.a()
      if (classDescriptor.e() == bi.f_2.ENUM_ENTRY) {
        classDescriptor = classDescriptor.j_3() as bi.e_2
      }
      val original = classDescriptor.a()
      val objectType = si.f_2.d(getJvmInternalName(original, defaultConfiguration))
      writeGenericType.invoke(kotlinType, objectType, typeMappingConfiguration)
      return objectType
    }

    if (descriptor is S_2) {
      val upperBound = ik.d_2.F0(descriptor)
      return mapTypeToSignature(
        if (kotlinType.V()) ik.d_2.N0(upperBound) else upperBound,
        typeMappingConfiguration,
        Zi.c_2.a,
      )
    }
    if (descriptor !is Q_2 || !typeMappingConfiguration.j) {
      throw UnsupportedOperationException("Unknown type $kotlinType")
    }
    return mapTypeToSignature((descriptor as Oi.v_2).C1(), typeMappingConfiguration, writeGenericType)
  }
}
