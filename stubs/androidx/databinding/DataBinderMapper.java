// Stand-in for Android data binding's mapper base (androidx.databinding:databinding-runtime),
// which Maven Central does not serve. The app binds no layouts through data binding; a mapper
// only names the mappers it depends on.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
