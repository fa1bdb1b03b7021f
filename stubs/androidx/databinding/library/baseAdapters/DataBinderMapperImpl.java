// Stand-in for the base-adapters mapper of Android data binding
// (androidx.databinding:databinding-adapters), which Maven Central does not serve. It maps no
// layouts and depends on no other mapper.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
