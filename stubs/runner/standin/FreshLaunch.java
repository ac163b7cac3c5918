package standin;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.SandboxManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * The host's part for tests: each test method runs in a new sandbox (a new class loader), so that the app's static
 * state (the SDKs' init flags, the logged-in user, receivers) starts empty, as in a new process.
 */
public class FreshLaunch extends RobolectricTestRunner {
    public FreshLaunch(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected AndroidSandbox getSandbox(FrameworkMethod method) {
        SandboxManager manager = ReflectionHelpers.getField(this, "sandboxManager");
        Map<?, ?> sandboxes = ReflectionHelpers.getField(manager, "sandboxesByKey");
        sandboxes.clear();
        return super.getSandbox(method);
    }
}
