/*
 * Checks the message that FragmentContainerException builds from a fragment, a container and a
 * mode number. Mode 1 says the container is not a FragmentContainerView, and mode 0 speaks of the
 * <fragment> tag; both messages quote the two objects' toString.
 */
package strictmode;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import base.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentContainerExceptionTest {

    @Test
    public void theMessageNamesFragmentAndContainerByMode() {
        BaseFragment fragment = new BaseFragment();
        // A plain FrameLayout on the Robolectric application context serves as the container.
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

        assertEquals("Attempting to add fragment " + fragment + " to container " + container
                        + " which is not a FragmentContainerView",
                new FragmentContainerException(fragment, container, 1).getMessage());
        assertEquals("Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container,
                new FragmentContainerException(fragment, container, 0).getMessage());
    }
}
