/*
 * Declaration that can carry type parameters, returned as a list by getTypeParameters.
 */
package unnamed;

import java.util.List;

public interface TypeParameterHolder extends Declaration {
    List<TypeParameter> getTypeParameters();
}
