/*
 * Represents an array of a given component Type as a GenericArrayType: its name is
 * typeName(elementType) plus "[]", and it equals any GenericArrayType whose component type is
 * equal, with hashCode taken from that component.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType {

    override fun getGenericComponentType(): Type {
        return elementType
    }

    override fun getTypeName(): String {
        return typeName(elementType) + "[]"
    }

    override fun equals(other: Any?): Boolean {
        return other is GenericArrayType
                && genericComponentType == (other as GenericArrayType).genericComponentType
    }

    override fun hashCode(): Int {
        return genericComponentType.hashCode()
    }

    override fun toString(): String {
        return typeName
    }
}
