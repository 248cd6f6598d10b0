/*
 * The runner swaps in a copy of Robolectric's class-loading configuration that differs only in
 * shouldAcquire. The copy takes every other setting from the base configuration by reflection on
 * its private fields, so the constructor depends on those field names existing in the Robolectric
 * version in use.
 */
package jp.co.ixrilia.carolQ;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's runner with one change. Robolectric loads no javax.* class inside its sandbox,
 * but the app's own javax.microedition.io classes (Connector and its connections) call into the
 * sandboxed app and must share its classes, so they are loaded in the sandbox too.
 */
public class AppRunner extends RobolectricTestRunner {

	public AppRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// Built per test method from the base configuration, so everything Robolectric would
		// otherwise decide for that method is kept.
		return new AppConfiguration(super.createClassLoaderConfig(method));
	}

	private static final class AppConfiguration extends InstrumentationConfiguration {

		AppConfiguration(InstrumentationConfiguration base) {
			// The arguments must follow the order of the superclass constructor's parameters.
			super(ReflectionHelpers.getField(base, "classNameTranslations"),
					ReflectionHelpers.getField(base, "interceptedMethods"),
					ReflectionHelpers.getField(base, "instrumentedPackages"),
					ReflectionHelpers.getField(base, "instrumentedClasses"),
					ReflectionHelpers.getField(base, "classesToNotAcquire"),
					ReflectionHelpers.getField(base, "packagesToNotAcquire"),
					ReflectionHelpers.getField(base, "classesToNotInstrument"),
					ReflectionHelpers.getField(base, "packagesToNotInstrument"),
					ReflectionHelpers.getField(base, "classesToNotInstrumentRegex"));
		}

		@Override
		public boolean shouldAcquire(String name) {
			// Tested before the base rule, so this package prefix overrides the base's refusal to
			// load javax.* classes.
			return name.startsWith("javax.microedition.io.") || super.shouldAcquire(name);
		}
	}
}
