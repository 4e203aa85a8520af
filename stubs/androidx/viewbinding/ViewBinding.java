// Stand-in for androidx.viewbinding.ViewBinding, which Maven Central does not serve: only the
// member that the bindings implement. It is left out of the library's jar.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
