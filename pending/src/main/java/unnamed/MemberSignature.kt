/*
 * Builds string keys for fields, methods and method parameters, only through the companion
 * factories because the constructor is private; equality compares the built string.
 */
package unnamed

/**
 * Identifier of a member, built from its name and descriptor.
 */
data class MemberSignature private constructor(val signature: String) {


    companion object {
        /**
         * Appends "@" and the index to a method key, so parameter 2 of "foo#(I)V" becomes
         * "foo#(I)V@2".
         */
        fun fromMethodSignatureAndParameterIndex(
            methodSignature: MemberSignature,
            parameterIndex: Int
        ): MemberSignature = MemberSignature("${methodSignature.signature}@$parameterIndex")

        /**
         * Field sources get the separator-free form and method sources get the "#" form.
         */
        fun fromMemberNameAndDesc(memberSignature: MemberSignatureSource): MemberSignature =
            when (memberSignature) {
                is FieldSource ->
                    fromMemberNameAndType(memberSignature.name, memberSignature.desc)
                is MethodSource ->
                    fromMethodNameAndDesc(memberSignature.name, memberSignature.desc)
            }

        /**
         * Resolves the name and descriptor through the resolver by index, then uses the
         * separator-free form.
         */
        fun fromJvmProtoBuf(nameResolver: NameResolver, memberSignature: ProtoSignature): MemberSignature =
            fromMemberNameAndType(
                nameResolver.getString(memberSignature.nameIndex),
                nameResolver.getString(memberSignature.descIndex)
            )

        /**
         * Joins name and descriptor with no separator: "x" and "I" give "xI".
         */
        fun fromMemberNameAndType(name: String, desc: String) =
            MemberSignature(name + desc)

        /**
         * Puts "#" between name and descriptor, so "x" and "I" give "x#I", a key that differs from
         * the field form.
         */
        fun fromMethodNameAndDesc(name: String, desc: String) =
            MemberSignature("$name#$desc")

    }
}
