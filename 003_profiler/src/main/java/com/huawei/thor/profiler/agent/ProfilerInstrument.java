/*
 * Turns the profiling points of a profile command into bytecode instrumentation by registering
 * java.lang.instrument transformers and retransforming the classes they target.
 * instrumentForProfileCommand first drops earlier transformers, then takes the points from the
 * command or from a ProfilingPointsContext, adds one ProfilingPointTransform per matching class,
 * and retransforms those classes. The lists of transforms and transformed classes are static, so
 * every instance shares them and a removal here also undoes transformers added by another
 * instance. Classes are found by exact name or, for interface points, by scanning all loaded
 * classes.
 */
package com.huawei.thor.profiler.agent;

import com.huawei.thor.profiler.exception.ProfilingErrorCode;
import com.huawei.thor.profiler.exception.ProfilingException;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.ProfilingPoint;
import com.huawei.thor.profiler.profiling.strategy.ProfilingPointsContext;
import com.huawei.thor.profiler.util.Strings;

import java.lang.instrument.Instrumentation;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfilerInstrument {
    private static final Logger log = LoggerFactory.getLogger(ProfilerInstrument.class);

    // save all transformer so that they can be removed when new tasks are
    // assigned. Otherwise old transformers will keep getting called and
    // hence push useless trace events into buffer
    private static List<ProfilingPointTransform> transforms = new CopyOnWriteArrayList<>();
    /**
     * Holds the classes that received a transformer; retransformClasses passes this list to the
     * JVM, and instrumentProfilingPoints treats an empty list after adding as meaning no target
     * was found.
     */
    private static List<Class<?>> transformedClasses = new CopyOnWriteArrayList<>();
    /**
     * One-shot flag: getAndSet(false) in preLoadClassToInstrumentation lets the preload run at
     * most once per instance.
     */
    private AtomicBoolean isLoadClass = new AtomicBoolean(true);

    @NonNull
    private Instrumentation instrumentation;

    /**
     * Resolves the interface name with Class.forName and then uses the direct check, so only
     * interfaces in clazz's own implements clause, or their subinterfaces, count. An unknown name
     * is logged and gives false, as do a null class or a null or empty name.
     */
    static boolean isAnImplementationOfTargetInterface(Class<?> clazz, String targetInterface) {
        boolean isImplemented = false;
        if (clazz != null && targetInterface != null && !targetInterface.isEmpty()) {
            try {
                Class<?> itf = Class.forName(targetInterface);
                isImplemented = isDirectImplementationOfTargetInterface(clazz, itf);
            } catch (ClassNotFoundException exception) {
                log.debug("class {} not found. stack trace : ", targetInterface, exception);
            }
        }
        return isImplemented;
    }

    /**
     * Unlike the direct check, isAssignableFrom also counts interfaces inherited through
     * superclasses; the result is false when clazz is itself an interface or targetInterface is
     * not one.
     */
    static boolean isAnImplementationOfTargetInterface(Class<?> clazz, Class<?> targetInterface) {
        boolean isAssigned = false;
        if (clazz != null && !clazz.isInterface() && targetInterface != null && targetInterface.isInterface()) {
            isAssigned = targetInterface.isAssignableFrom(clazz);
        }
        return isAssigned;
    }

    /**
     * Example: if A implements Sub and Sub extends Target, A.getInterfaces() returns Sub and
     * Target.isAssignableFrom(Sub) makes this true; a class B that extends A with no implements
     * clause gets an empty array and is false.
     */
    static boolean isDirectImplementationOfTargetInterface(Class<?> clazz, Class<?> targetInterface) {
        // do not consider implementation of an interface,
        // only concern about "implements"
        if (clazz != null && !clazz.isInterface() && targetInterface != null && targetInterface.isInterface()) {
            Class<?>[] interfaces = clazz.getInterfaces();
            for (Class<?> anInterface : interfaces) {
                // using assignable from, the interface can be defined as
                // parent interface (which should be concerned in this case)
                if (targetInterface.equals(anInterface) || targetInterface.isAssignableFrom(anInterface)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * First tries Class.forName without initializing the class. When that throws, it scans the
     * given array for an exact name match, and returns null if neither finds the class.
     */
    Class<?> findClass(String className, Class<?>[] classes) {
        Class<?> targetCls = null;

        try {
            if (instrumentation != null) {
                targetCls = Class.forName(className, false, instrumentation.getClass().getClassLoader());
            } else {
                targetCls = Class.forName(className);
            }
            return targetCls;
        } catch (ClassNotFoundException ex) {
            if (log.isDebugEnabled()) {
                log.warn("target class {} is not found. stack trace : ", className, ex);
            }

            for (Class<?> clazz : classes) {
                if (clazz.getName().equals(className)) {
                    targetCls = clazz;
                    break;
                }
            }
            return targetCls;
        }
    }

    /**
     * Removal runs before adding, so a new command does not stack on old transformers; the JDBC
     * and connection-pool types keep each other's transformers so both data-source profiles can be
     * active together.
     */
    void instrumentForProfileCommand(ProfileCommand command) {
        //Prevent remove other DataSource's transformer
        if (command.getType() == ProfileType.CPU_JDBC_METHOD || command.getType() == ProfileType.CPU_CONNECT_POOL_METHOD) {
            removeAllOldTransformsBesidesDataSource();
        } else {
            removeAllOldTransformsIfHave();
        }

        List<ProfilingPoint> profilingPoints = command.getProfilingPointsList();
        // With no explicit points the context derives them from the command; if that also yields
        // none, nothing is instrumented and no error is raised.
        if (profilingPoints.isEmpty()) {
            ProfilingPointsContext delegate = new ProfilingPointsContext(command);
            profilingPoints = delegate.getProfilingPointsList();
        }

        if (!profilingPoints.isEmpty()) {
            instrumentProfilingPoints(profilingPoints, command.getType(), command.getStackDepthNum());
        }
    }

    /**
     * Removing from a CopyOnWriteArrayList inside forEach is allowed because iteration runs over a
     * snapshot. Retransformation happens while the dropped classes are still listed, so their
     * bytecode is rebuilt without the removed transformers before they leave the list.
     */
    private void removeAllOldTransformsBesidesDataSource() {
        List<Class<?>> removeTransformedClasses = new CopyOnWriteArrayList<>();
        transforms.forEach(profilingPointTransform -> {
            if (profilingPointTransform.getProfileType() != ProfileType.CPU_CONNECT_POOL_METHOD && profilingPointTransform.getProfileType() != ProfileType.CPU_JDBC_METHOD) {
                instrumentation.removeTransformer(profilingPointTransform);
                transforms.remove(profilingPointTransform);
                Optional<Class<?>> optional = getProfilingPointClazz(profilingPointTransform.getProfilingPoint());
                optional.ifPresent(removeTransformedClasses::add);
            }
        });
        reTransformClasses();
        // Only classes that resolve from a removed point are forgotten; an interface point
        // resolves to just the first loaded implementor found.
        transformedClasses.removeAll(removeTransformedClasses);
    }

    void removeAllOldTransformsByProfileCommand(ProfileCommand command) {
        // The command is a stop command; ProfileTypeStopToStart maps it to the start type whose
        // transformers are removed here.
        ProfileType profileType = ProfileTypeStopToStart.toStartProfileType(command.getType());
        List<Class<?>> removeTransformedClasses = new CopyOnWriteArrayList<>();
        transforms.forEach(profilingPointTransform -> {
            if (profilingPointTransform.getProfileType() == profileType) {
                instrumentation.removeTransformer(profilingPointTransform);
                transforms.remove(profilingPointTransform);
                Optional<Class<?>> optional = getProfilingPointClazz(profilingPointTransform.getProfilingPoint());
                optional.ifPresent(removeTransformedClasses::add);
            }
        });
        reTransformClasses();
        transformedClasses.removeAll(removeTransformedClasses);
    }


    /**
     * Drops every transformer of any type, retransforms every class touched so far, then forgets
     * those classes; it does nothing when no transformer is registered.
     */
    void removeAllOldTransformsIfHave() {
        if (instrumentation != null && transforms != null && !transforms.isEmpty()) {
            transforms.forEach(profilingPointTransform -> {
                instrumentation.removeTransformer(profilingPointTransform);
                transforms.remove(profilingPointTransform);
            });
            reTransformClasses();
            transformedClasses.clear();
        }
    }

    /**
     * Each point may add transformers and classes. If the list is still empty afterwards,
     * PROFILING_TARGET_CLASSES_NOT_FOUND is thrown before any retransform; classes kept from an
     * earlier data-source command count toward this check.
     */
    private void instrumentProfilingPoints(List<ProfilingPoint> profilingPoints, ProfileType profileType, long stackDepthNum) {
        if (instrumentation != null && profilingPoints != null && !profilingPoints.isEmpty()) {
            log.debug("adding transformer for profiling point {}", profilingPoints);
            profilingPoints.forEach(profilingPoint -> instrumentProfilingPoint(profilingPoint, profileType, stackDepthNum));

            if (transformedClasses != null && transformedClasses.isEmpty()) {
                // the target class is not found
                throw ProfilingException.create(ProfilingErrorCode.PROFILING_TARGET_CLASSES_NOT_FOUND);
            }

            // Retransforms the whole list, including classes kept from earlier commands, so each
            // class is rebuilt with all transformers still registered.
            reTransformClasses();
        }
    }

    /**
     * A null class, which findClass returns when nothing matches, or an interface is skipped
     * without error. The transformer is added with canRetransform set to true, which it needs to
     * act on classes already loaded; it carries the class's loader, the point's threshold and the
     * event type mapped from the profile type.
     */
    private void transform(Class<?> clazz, ProfilingPoint profilingPoint, ProfileType profileType, long stackDepthNum) {
        if (clazz != null && !clazz.isInterface()) {
            ProfilingPointTransform dt = new ProfilingPointTransform(profilingPoint, EventTypeConverter.toEventType(profileType),
                    clazz.getClassLoader(), profilingPoint.getThreshold(), profileType, stackDepthNum);
            instrumentation.addTransformer(dt, true);
            // save transform objects so that they can be removed later
            transforms.add(dt);
            transformedClasses.add(clazz);
        }
    }

    /**
     * Any failure from the JVM is rethrown as PROFILING_TRANSFORM_CLASS_FAILED with the cause's
     * message.
     */
    private void reTransformClasses() {
        if (instrumentation != null && transformedClasses != null && !transformedClasses.isEmpty()) {
            try {
                instrumentation.retransformClasses(transformedClasses.toArray(new Class[transformedClasses.size()]));
            } catch (Exception e) {
                log.debug("failed to instrument classes. stack trace : ", e);
                throw ProfilingException.create(ProfilingErrorCode.PROFILING_TRANSFORM_CLASS_FAILED, e.getMessage());
            }
        }
    }


    /**
     * Follows the same lookup as instrumentProfilingPoint but returns only the first loaded
     * implementor for an interface point; the removal methods use it to decide which class to drop
     * from the list.
     */
    private Optional<Class<?>> getProfilingPointClazz(ProfilingPoint profilingPoint) {

        String nameOfTargetClass = profilingPoint.getClassName();
        String nameOfTargetInterface = profilingPoint.getInterfaceName();

        if (!Strings.isNullOrEmpty(nameOfTargetClass)) {
            return Optional.ofNullable(findClass(nameOfTargetClass));
        } else if (!Strings.isNullOrEmpty(nameOfTargetInterface)) {
            Class<?>[] classes = instrumentation.getAllLoadedClasses();
            for (Class<?> clazz : classes) {
                Optional<String> optional = getNameFromClass(clazz);
                if (optional.isPresent()) {
                    Class<?> targetInterface = findClass(nameOfTargetInterface);
                    if (isAnImplementationOfTargetInterface(clazz, targetInterface)) {
                        return Optional.of(clazz);
                    }
                }
            }
        }
        return Optional.empty();
    }


    /**
     * A class name takes precedence over an interface name when both are set.
     */
    private void instrumentProfilingPoint(ProfilingPoint profilingPoint, ProfileType profileType, long stackDepthNum) {

        String nameOfTargetClass = profilingPoint.getClassName();
        String nameOfTargetInterface = profilingPoint.getInterfaceName();

        if (!Strings.isNullOrEmpty(nameOfTargetClass)) {
            // make sure the c3p0 proxy connection class is loaded before looking up the target class
            preLoadClassToInstrumentation();

            transform(findClass(nameOfTargetClass), profilingPoint, profileType, stackDepthNum);
        } else if (!Strings.isNullOrEmpty(nameOfTargetInterface)) {
            // For an interface point, every loaded non-interface implementor gets its own copy of
            // the point with className set to that class, so each transformer is tied to one
            // concrete class.
            Class<?>[] classes = instrumentation.getAllLoadedClasses();
            for (Class<?> clazz : classes) {
                Optional<String> optional = getNameFromClass(clazz);
                if (optional.isPresent()) {
                    Class<?> targetInterface = findClass(nameOfTargetInterface);
                    if (isAnImplementationOfTargetInterface(clazz, targetInterface)) {
                        ProfilingPoint classProfilingPoint = ProfilingPoint.newBuilder(profilingPoint).setClassName(optional.get()).build();
                        log.debug("adding profiling point {} to be transformed.", classProfilingPoint);
                        transform(clazz, classProfilingPoint, profileType, stackDepthNum);
                    }
                }
            }
        }
    }

    /**
     * Looks for the c3p0 pool class among the loaded classes and loads NewProxyConnection through
     * that same loader, so the later scan of loaded classes in findClass can find it. The flag is
     * cleared even when the pool class is absent, so no retry follows.
     */
    private void preLoadClassToInstrumentation() {
        if (isLoadClass.getAndSet(false)) {
            try {
                List<Class<?>> collect = Stream.<Class<?>>of(instrumentation.getAllLoadedClasses()).filter(loadedClass -> Objects.equals(loadedClass.getName(), "com.mchange.v2.c3p0.impl.C3P0PooledConnectionPool")).collect(Collectors.toList());
                if (!collect.isEmpty()) {
                    collect.get(0).getClassLoader().loadClass("com.mchange.v2.c3p0.impl.NewProxyConnection");
                }
            } catch (ClassNotFoundException e) {
                log.error("the class com.mchange.v2.c3p0.impl.NewProxyConnection is not found");
            }
        }
    }

    /**
     * Returns the class name only for non-interface classes with a non-empty name, so only
     * concrete classes are matched against interface points.
     */
    private Optional<String> getNameFromClass(Class<?> clz) {
        String clzName = clz.getName();
        if (clz.isInterface() || Strings.isNullOrEmpty(clzName)) {
            // interfaces and nameless classes are skipped
            return Optional.empty();
        }
        return Optional.of(clzName);
    }

    /**
     * Takes a new snapshot of all loaded classes on each call for the fallback scan.
     */
    public Class<?> findClass(String className) {
        return findClass(className, instrumentation.getAllLoadedClasses());
    }

    Class<?>[] getAllLoadedClasses() {
        return instrumentation.getAllLoadedClasses();
    }

    public ProfilerInstrument(@NonNull Instrumentation instrumentation) {
        if (instrumentation == null) {
            throw new NullPointerException("instrumentation is marked non-null but is null");
        }
        this.instrumentation = instrumentation;
    }

    /**
     * Replaces the instrumentation used by later calls; transformers already registered stay in
     * the shared static list.
     */
    public void setInstrumentation(@NonNull Instrumentation instrumentation) {
        if (instrumentation == null) {
            throw new NullPointerException("instrumentation is marked non-null but is null");
        }
        this.instrumentation = instrumentation;
    }

    @NonNull
    public Instrumentation getInstrumentation() {
        return instrumentation;
    }
}
