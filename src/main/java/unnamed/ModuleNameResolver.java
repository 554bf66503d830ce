/*
 * Gets the name through Class.getModule, Module.getDescriptor and ModuleDescriptor.name, in that
 * order. resolveMethods finds each of these as a Method and keeps them in the static cache. If any
 * lookup fails, the noModuleInfo sentinel is stored instead, and later calls return null at once
 * without trying again. A null module, a null descriptor or a name that is not a String also gives
 * null. Exceptions thrown by the reflective calls are rethrown unchanged.
 */
package unnamed;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Looks up the module name of a continuation's class through reflection.
 * If the needed methods are not available, {@link #getModuleName} returns null.
 * The reflected methods are cached after the first lookup.
 */
public final class ModuleNameResolver {
    public static final ModuleNameResolver instance = new ModuleNameResolver();

    /**
     * All three methods are null, and getModuleName detects this sentinel by reference, not by
     * looking at its fields.
     */
    public static final ModuleNameResolver.ReflectionCache noModuleInfo =
            new ModuleNameResolver.ReflectionCache(null, null, null);

    public static final class ReflectionCache {

        public final Method getModuleMethod;
        public final Method getDescriptorMethod;
        public final Method nameMethod;

        public ReflectionCache(Method getModuleMethod, Method getDescriptorMethod, Method nameMethod) {
            this.getModuleMethod = getModuleMethod;
            this.getDescriptorMethod = getDescriptorMethod;
            this.nameMethod = nameMethod;
        }
    }

    /**
     * Static and shared by all callers; null until the first getModuleName, then reused whatever
     * continuation is passed later.
     */
    public static ModuleNameResolver.ReflectionCache cache;

    public final ModuleNameResolver.ReflectionCache resolveMethods(BaseContinuation continuation)
    {
        try
        {
            // Where Class has no getModule method, this throws NoSuchMethodException, which the
            // catch below turns into noModuleInfo.
            Method getModuleMethod = Class.class.getDeclaredMethod("getModule");
            // Both module classes are loaded through the continuation's own class loader.
            Class<?> klass = continuation.getClass().getClassLoader()
                    .loadClass("java.lang.Module");
            Method getDescriptorMethod = klass.getDeclaredMethod("getDescriptor");

            Class<?> klass2 = continuation.getClass().getClassLoader()
                    .loadClass("java.lang.module.ModuleDescriptor");
            Method nameMethod = klass2.getDeclaredMethod("name");

            cache = new ModuleNameResolver.ReflectionCache(
                            getModuleMethod, getDescriptorMethod, nameMethod);
            return cache;

        }
        catch (Exception ignored)
        {
        }

        // Any failed lookup caches the sentinel, so it is not retried.
        return cache = noModuleInfo;
    }

    @Nullable
    public final String getModuleName(@NotNull BaseContinuation continuation)
    {
        try
        {
            ReflectionCache cache1;
            Object moduleName;
            cache1 = ModuleNameResolver.cache;
            if (cache1 == null) {

                cache1 = this.resolveMethods(continuation);
            }

            if (cache1 == noModuleInfo) {

                moduleName = null;
            }
            else
            {
                Method getModuleMethod;
                Method getDescriptorMethod;
                Method nameMethod;
                Object module;
                Object descriptor;
                Object nameObject;
                getModuleMethod = cache1.getModuleMethod;
                if (getModuleMethod != null) {

                    module = getModuleMethod.invoke(continuation.getClass());

                }
                else  {

                    module = null;
                }

                if (module == null) {

                    moduleName = null;
                }
                else
                {
                    getDescriptorMethod = cache1.getDescriptorMethod;
                    if (getDescriptorMethod != null) {

                        descriptor = getDescriptorMethod.invoke(module);

                    }
                    else {

                        descriptor = null;
                    }

                    if (descriptor == null) {

                        moduleName = null;
                    }
                    else
                    {

                        nameMethod = cache1.nameMethod;
                        if (nameMethod != null)
                        {

                            nameObject = nameMethod.invoke(descriptor);
                            // A name object that is not a String yields null instead of a
                            // ClassCastException.
                            moduleName =  (nameObject instanceof String ? (String) nameObject : null);
                        }
                        else
                        {

                            moduleName = null;
                        }
                    }
                }
            }

            return (String) moduleName;
        }
        catch (Throwable thrown)
        {
            // Rethrows any failure, including an InvocationTargetException from invoke, unwrapped
            // and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows reflection failures unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
