package unnamed;

import com.norvalia.tracknext.ui.help.HelpActivity;

/**
 * Component interface that injects the members of a HelpActivity (InjectableHelpActivity casts
 * the activity component to it).
 */
public interface HelpActivityComponent {
    void inject(HelpActivity helpActivity);
}
