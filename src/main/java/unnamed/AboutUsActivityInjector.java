/*
 * Declares one method that receives an AboutUsActivity to inject.
 */
package unnamed;

import com.norvalia.tracknext.ui.about.AboutUsActivity;

public interface AboutUsActivityInjector
{
    void injectAboutUs(AboutUsActivity aboutUsActivity);
}
