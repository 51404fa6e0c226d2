/*
 * Finds the ViewBinding class in a screen's generic superclass chain and calls its static inflate
 * through reflection. typeArgument does the search; the two inflateWithGeneric forms match the
 * one- and three-argument inflate methods that view binding generates.
 */
package com.melvabex.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Makes the ViewBinding named by a screen's generic type argument (its static inflate()). */
object ViewBindingUtil {

    /**
     * invoke gets null as the receiver because inflate is static. A class without
     * inflate(LayoutInflater) throws NoSuchMethodException.
     */
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, layoutInflater: LayoutInflater): VB {
        val clazz = typeArgument(owner.javaClass, ViewBinding::class.java)
        @Suppress("UNCHECKED_CAST")
        return clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }

    fun <VB : ViewBinding> inflateWithGeneric(
        owner: Any, layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): VB {
        val clazz = typeArgument(owner.javaClass, ViewBinding::class.java)
        // Boolean's primitive type is needed to match the generated method's boolean parameter;
        // the boxed class would find no method.
        @Suppress("UNCHECKED_CAST")
        return clazz.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, layoutInflater, parent, attachToParent) as VB
    }

    /** The first type argument of clazz's generic superclasses (nearest first) that is a subtype of bound. */
    @Suppress("UNCHECKED_CAST")
    fun <T> typeArgument(clazz: Class<*>, bound: Class<T>): Class<T> {
        // Walks up from clazz. For class HomeFragment : BaseFragment<FragmentHomeBinding,
        // HomeViewModel>(), the first superclass is parameterized and FragmentHomeBinding is
        // returned. A subclass of HomeFragment with no type arguments of its own is passed over,
        // and the search goes on to HomeFragment's superclass.
        var c: Class<*>? = clazz
        while (c != null) {
            val type = c.genericSuperclass
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    // A type variable or wildcard has no raw class and is skipped.
                    val raw = when (arg) {
                        is Class<*> -> arg
                        is ParameterizedType -> arg.rawType as Class<*>
                        else -> null
                    }
                    if (raw != null && bound.isAssignableFrom(raw)) return raw as Class<T>
                }
            }
            c = c.superclass
        }
        // Reached when the whole chain names no matching argument, for example a screen extended
        // without type arguments.
        throw IllegalArgumentException("${clazz.name} names no ${bound.simpleName} type argument")
    }
}
