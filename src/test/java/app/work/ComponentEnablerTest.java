/*
 * Checks two helpers against the test application: that ComponentEnabler writes explicit disabled
 * and enabled states for a component, and that ProcessUtils takes the test's process as the main
 * one.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentEnablerTest {

    @Test
    public void aComponentIsDisabledAndEnabledAgain() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(context, SerialExecutor.class.getName());

        // Disabling first matters: a component never touched reads back as
        // COMPONENT_ENABLED_STATE_DEFAULT, so reading ENABLED after DISABLED shows the second call
        // wrote an explicit state and did not just leave the default.
        ComponentEnabler.setComponentState(context, SerialExecutor.class, false);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                context.getPackageManager().getComponentEnabledSetting(name));
        ComponentEnabler.setComponentState(context, SerialExecutor.class, true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                context.getPackageManager().getComponentEnabledSetting(name));
    }

    @Test
    public void theTestRunsInTheMainProcess() {
        assertTrue(ProcessUtils.isMainProcess(RuntimeEnvironment.getApplication(), new app.core.WorkConfig()));
    }
}
