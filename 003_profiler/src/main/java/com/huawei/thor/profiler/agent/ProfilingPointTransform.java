/*
 * Rewrites the bytecode of one configured class as it is loaded, using javassist, so that chosen
 * methods and constructors create, fill, begin and commit a MethodTraceEvent. transform picks the
 * class by name and loader, puts its bytes and loader on the shared default ClassPool, and hands
 * it to instrument, which sends methods and constructors to their own routines. Those routines
 * build javassist source text through buildProfilerEnvInfo and the start and commit builders,
 * which all append to StringBuilder buffers. The settings passed to the all-args constructor
 * (profilingPoint, eventType, threshold, stackDepthNum) are baked into the generated code as
 * literals.
 */
package com.huawei.thor.profiler.agent;

import com.huawei.thor.profiler.message.Attribute;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.ProfiledConstructor;
import com.huawei.thor.profiler.message.ProfiledMethod;
import com.huawei.thor.profiler.message.ProfilingPoint;
import com.huawei.thor.profiler.util.InstrumentHelper;
import com.huawei.thor.profiler.util.Strings;

import java.io.IOException;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javassist.ByteArrayClassPath;
import javassist.CannotCompileException;
import javassist.ClassPath;
import javassist.ClassPool;
import javassist.CtBehavior;
import javassist.CtClass;
import javassist.CtConstructor;
import javassist.CtMethod;
import javassist.LoaderClassPath;
import javassist.NotFoundException;
import javassist.bytecode.Descriptor;
import javassist.bytecode.MethodInfo;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ProfilingPoint transform class by javassist.
 */
@Data
@AllArgsConstructor
@SuppressWarnings("checkstyle:hiddenField")
public class ProfilingPointTransform implements ClassFileTransformer {
    private static final Logger log = LoggerFactory.getLogger(ProfilingPointTransform.class);

    /**
     * Generated source names the event class by its fully qualified name, and the ClassPool looks
     * it up by this same name.
     */
    private static final String EVENT_CLASS_CANONICAL_NAME = MethodTraceEvent.class.getCanonicalName();

    private static final String EVENT_TYPE_CLASS_CANONICAL_NAME = TraceEventType.class.getCanonicalName();

    /**
     * Only separates the generated statements inside the source strings.
     */
    private static final String LINE_SEPARATOR = System.lineSeparator();

    /**
     * Supplies the target class name, the profiled method and constructor lists, and the stack
     * trace switch.
     */
    private ProfilingPoint profilingPoint;

    /**
     * When null, no setType call is generated.
     */
    private TraceEventType eventType;

    /**
     * Target class loader, "BootstrapClassLoader" if null.
     */
    private ClassLoader targetClassLoader;

    /**
     * The threshold.
     */
    private long threshold;

    private ProfileType profileType;

    /**
     * Written into the generated code as the literal argument of setStackDepthNum.
     */
    private long stackDepthNum;

    @Override
    public byte[] transform(ClassLoader loader,
            String className, Class<?> classBeingRedefined,
            ProtectionDomain protectionDomain, byte[] classfileBuffer) {
        byte[] byteCode = classfileBuffer;
        // The JVM passes internal names with slashes, so a configured "a.b.Foo" is compared as
        // "a/b/Foo"; the regex "\\." matches only literal dots.
        String finalTargetClassName = this.profilingPoint.getClassName().replaceAll("\\.", "/");

        // Every other class is returned with its bytes unchanged.
        if (!className.equals(finalTargetClassName)) {
            return classfileBuffer;
        }

        // Transforms only when both loaders are null (bootstrap) or the given loader equals the
        // configured one; any other loader falls through to return byteCode, which still holds the
        // original buffer.
        if (loader == null && targetClassLoader == null || loader != null && loader.equals(targetClassLoader)) {
            // The default pool is shared by all calls, which is why the added class paths are
            // removed in finally and the CtClass is detached.
            ClassPool cp = ClassPool.getDefault();
            ClassPath loaderPath = null;
            ClassPath bytesPath = null;
            try {
                if (loader != null) {
                    // Lets javassist resolve the types the target refers to through its own
                    // defining loader; it is appended, so it is searched last.
                    loaderPath = cp.appendClassPath(new LoaderClassPath(loader));
                }

                // build profiling class
                bytesPath = cp.insertClassPath(new ByteArrayClassPath(profilingPoint.getClassName(), classfileBuffer));

                // Resolves to the just-loaded bytes, because insertClassPath put that path at the
                // head of the search order.
                CtClass cc = cp.get(profilingPoint.getClassName());

                // If the event class is not visible to the pool, NotFoundException aborts the
                // transformation.
                CtClass eventClass = cp.get(EVENT_CLASS_CANONICAL_NAME);

                instrument(eventClass, cc);
                // toBytecode freezes cc; detach then drops it from the pool so a later lookup of
                // the same name reads fresh bytes instead of the frozen class.
                byteCode = cc.toBytecode();

                cc.detach();
            } catch (NotFoundException | CannotCompileException | IOException e) {
                // On any failure the original bytes are returned, so the class still loads, just
                // without instrumentation.
                log.warn("failed to transform profiling point. e.getMessage : {}", e.getMessage());
                log.debug("failed to transform profiling point. stack trace : ", e);

                return classfileBuffer;
            } finally {
                // Runs on success and failure alike, so the pool keeps no reference to this loader
                // or these bytes between calls.
                if (loaderPath != null) {
                    cp.removeClassPath(loaderPath);
                }
                if (bytesPath != null) {
                    cp.removeClassPath(bytesPath);
                }
            }
        }

        return byteCode;
    }

    /**
     * With hasLocalVariable true, the class name goes in front of the first assignment, which then
     * declares the variable inside the generated block (used in the catch handler). With false,
     * the variable must already exist as a method local. Constructors use their own path, so this
     * always passes MEMBER.
     */
    private String createStartEventStatements(CtMethod method, ProfiledMethod profiledMethod,
            String eventVariableName, boolean hasLocalVariable) {
        // Only null is rejected here, and it fails with NullPointerException while the code is
        // being generated.
        Objects.requireNonNull(eventVariableName, "event variable name must not be empty.");

        StringBuilder buffer = new StringBuilder();
        if (hasLocalVariable) {
            buffer.append(EVENT_CLASS_CANONICAL_NAME).append(" ");
        }
        buildProfilerEnvInfo(method, profiledMethod, eventVariableName, buffer, MethodType.MEMBER);

        // event.begin()
        buffer.append(eventVariableName);
        buffer.append(".begin();").append(LINE_SEPARATOR);

        return buffer.toString();
    }

    /**
     * Generic so that it can take either a ProfiledMethod or a ProfiledConstructor; the instanceof
     * checks below choose which settings apply. Every statement is appended to buffer in order,
     * beginning with creating the event.
     */
    private <T> void buildProfilerEnvInfo(CtBehavior behavior, T profiledBehavior,
                                         String eventVariableName, StringBuilder buffer, MethodType methodType) {
        InstrumentHelper.methodInvoke(buffer, eventVariableName, " = new ", EVENT_CLASS_CANONICAL_NAME, "();");
        // set class
        InstrumentHelper.methodInvoke(buffer, eventVariableName, ".setClazz(\"", profilingPoint.getClassName(), "\");");
        // append signature to method name to tell overloaded methods apart
        InstrumentHelper.methodInvoke(buffer, eventVariableName, ".setMethod(\"",
                behavior.getName() + Descriptor.toString(behavior.getSignature()), "\");");

        // The "L" suffix makes a long literal; a threshold of 500 emits setThreshold(500L).
        InstrumentHelper.methodInvoke(buffer, eventVariableName, ".setThreshold(", String.valueOf(threshold), "L);");

        InstrumentHelper.methodInvoke(buffer, eventVariableName, ".setStackDepthNum(", String.valueOf(stackDepthNum),
                ");");

        // constructors ignore the filter unless they are socket related
        if (MethodType.CONSTRUCTOR == methodType  && !isSocketMethod(behavior.getSignature())) {
            InstrumentHelper.methodInvoke(buffer, eventVariableName, ".setIgnoreFilter(", String.valueOf(true), ");");
        }
        if (eventType != null) {
            // Emits the numeric code, so CPU_SOCKET becomes setType(4).
            InstrumentHelper.methodInvoke(buffer, eventVariableName, ".setType(",
                    String.valueOf(eventType.getValue()), ");");
        }

        // Constructors never set isAfterNeed, so their attributes are always added here, before
        // begin.
        List<Attribute> attributes = Collections.emptyList();
        boolean isAfterNeed = false;
        if (profiledBehavior instanceof ProfiledConstructor) {
            ProfiledConstructor profiledConstructor = (ProfiledConstructor) profiledBehavior;
            attributes = profiledConstructor.getAttributesList();
        }
        if (profiledBehavior instanceof ProfiledMethod) {
            ProfiledMethod profiledMethod = (ProfiledMethod) profiledBehavior;
            isAfterNeed = profiledMethod.getAfterNeed();
            attributes = profiledMethod.getAttributesList();
            // For methods, the ignore-filter flag comes from the configuration rather than being
            // forced.
            InstrumentHelper.methodInvoke(buffer, eventVariableName, ".setIgnoreFilter(",
                    String.valueOf(profiledMethod.getIgnoreFilter()), ");");

            //支持演算逻辑的attr名称
            if (Strings.isNotEmpty(profiledMethod.getExtKey())) {
                InstrumentHelper.methodInvoke(buffer, eventVariableName, ".setExtKey(\"",
                        profiledMethod.getExtKey(), "\");");
            }
        }

        // When afterNeed is true, attributes are added in the commit code instead, after the body
        // has run.
        if (!isAfterNeed) {
            inflateAttributes(eventVariableName, buffer, attributes);
        }

        // put the stack traces into event if it's switch turned on
        if (this.profilingPoint.getStackTraceSwitch()) {
            // The call is passed as one part, with empty strings for the remaining parts.
            InstrumentHelper.methodInvoke(buffer, eventVariableName, ".addStackTraces();", "", "");
        }
    }

    /**
     * Shared by the normal-return path and the catch path. Statements come in a fixed order:
     * setProfilingStartTime, then any deferred attributes, then commit, then the rethrow in the
     * catch case.
     */
    private String createCommitEventStatements(ProfiledMethod profiledMethod, String eventVariableName,
            boolean isRethrowException) {
        Objects.requireNonNull(eventVariableName, "event variable name must not be empty.");

        StringBuilder buffer = new StringBuilder(LINE_SEPARATOR);

        buffer.append(eventVariableName).append(".setProfilingStartTime();").append(LINE_SEPARATOR);

        if (profiledMethod.getAfterNeed()) {
            // handle attributes before commit
            inflateAttributes(eventVariableName, buffer, profiledMethod.getAttributesList());
        }

        // A customized commit replaces the standard commit only when the flag is set and the
        // content is non-empty; the catch path still rethrows after it.
        if (profiledMethod.getCustomizeCommit() && Strings.isNotEmpty(profiledMethod.getCustomizedCommitContent())) {
            buffer.append(profiledMethod.getCustomizedCommitContent()).append(LINE_SEPARATOR); // commit event
        } else if (isRethrowException) {
            // A catch handler has no return value ($_ does not compile there): commit at once.
            buffer.append(eventVariableName).append(".commit();").append(LINE_SEPARATOR); // commit event
        } else {
            // In insertAfter code, $_ is the return value and ($w) boxes primitives, so an int
            // result of 3 becomes an Integer; for a void method javassist makes $_ a null Object.
            buffer.append("Object res = ($w)$_;").append(LINE_SEPARATOR); // extract the returned value

            // event.commit()
            buffer.append(eventVariableName).append(".commit(res);").append(LINE_SEPARATOR); // commit event
        }

        if (isRethrowException) {
            // In addCatch code, $e is the caught exception, so the method still throws what it
            // threw before.
            buffer.append("throw $e;").append(LINE_SEPARATOR); // re-throw the captured exception
        }
        return buffer.toString();
    }

    /**
     * inflate attributes to buffer.
     *
     * @param eventVariableName The variable name of event.
     * @param buffer The target buffer to append.
     * @param attributes The attributes need to be inflated.
     */
    private void inflateAttributes(final String eventVariableName, final StringBuilder buffer,
            final List<Attribute> attributes) {
        // A null or empty list emits nothing.
        if (attributes == null || attributes.isEmpty()) {
            return;
        }
        attributes.forEach(attribute -> {
            handleAttribute(eventVariableName, buffer, attribute);
            // For each nested entry the key and paramKey are wrapped in quotes as string literals,
            // while paramValue is passed unquoted and so goes into the source as an expression.
            attribute.getMapMap().forEach((key, map) -> map.getValMap().forEach((paramKey, paramValue) -> {
                String strKey = "\"" + key + "\"";
                String strParamKey = "\"" + paramKey + "\"";
                InstrumentHelper.multiParamsMethodInvoke(buffer, eventVariableName, ".addParameter(", ");",
                        Arrays.asList(strKey, strParamKey, paramValue));
            }));
        });
    }

    /**
     * handle one attribute line and append the code to buffer.
     *
     * @param eventVariableName The variable name of event.
     * @param buffer The target buffer to append.
     * @param attribute the attribute object need to be processed.
     */
    private void handleAttribute(final String eventVariableName, final StringBuilder buffer,
            final Attribute attribute) {
        // The value is a source expression. If it is empty, the attribute name itself is used as
        // the expression, so name "sql" with value "" emits ("sql", sql). If it is null, nothing
        // is emitted.
        String express = attribute.getValue();
        String attrValue = Strings.isNotEmpty(express) ? express : attribute.getName();
        String param = "\"" + attribute.getName() + "\", " + attrValue;
        if (express != null) {
            // The ext flag chooses addExtAttribute over addAttribute.
            if (attribute.getIsExtAttribute()) {
                InstrumentHelper.methodInvoke(buffer, eventVariableName, ".addExtAttribute(", param, ");");
            } else {
                InstrumentHelper.methodInvoke(buffer, eventVariableName, ".addAttribute(", param, ");");
            }
        }
    }

    /**
     * Matches configured constructors to declared ones by JVM descriptor and skips any that have
     * no match. In the matched ones, begin and commit both run in insertAfter code, after the
     * constructor body. A failure is printed and the loop goes on with the next constructor.
     */
    private void instrumentConstructors(List<CtConstructor> constructors, CtClass eventClass) {
        List<ProfiledConstructor> profiledConstructors = profilingPoint.getProfiledConstructorsList();
        if (Objects.isNull(profiledConstructors)) {
            return;
        }
        // Constructors in one class have distinct descriptors, so toMap meets no duplicate keys.
        Map<String, CtConstructor> constructorMap = constructors.stream().collect(Collectors.toMap(CtBehavior::getSignature,
                ct -> ct));

        String eventVar = "event";
        for (ProfiledConstructor profiledConstructor: profiledConstructors) {
            CtConstructor constructor = constructorMap.get(profiledConstructor.getSignature());
            if (constructor == null) {
                continue;
            }
            try {
                constructor.addLocalVariable(eventVar, eventClass);
                StringBuilder buffer = new StringBuilder();
                buildProfilerEnvInfo(constructor, profiledConstructor, eventVar, buffer, MethodType.CONSTRUCTOR);
                buffer.append(eventVar).append(".begin();");
                buffer.append(eventVar).append(".commit();");

                constructor.insertAfter(buffer.toString());
            } catch (CannotCompileException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Methods are instrumented first, then constructors; a CannotCompileException from the method
     * step stops the constructor step and reaches transform.
     */
    private void instrument(CtClass eventClass, CtClass ctClass) throws CannotCompileException {
        if (eventClass == null || ctClass == null) {
            return;
        }

        if (Objects.nonNull(ctClass.getDeclaredMethods())) {
            instrumentMethods(Arrays.asList(ctClass.getDeclaredMethods()), eventClass);
        }

        if (Objects.nonNull(ctClass.getDeclaredConstructors())) {
            instrumentConstructors(Arrays.asList(ctClass.getDeclaredConstructors()), eventClass);
        }
    }

    /**
     * instrument methods.
     * @param methods The ctMethods in class
     * @param eventClass The MethodTraceEvent class
     * @throws CannotCompileException
     */
    private void instrumentMethods(List<CtMethod> methods, CtClass eventClass) throws CannotCompileException {
        List<ProfiledMethod> profiledMethods = profilingPoint.getProfiledMethodsList();
        if (Objects.isNull(profiledMethods)) {
            return;
        }

        // Collects the configured names once so the declared methods can be filtered in a single
        // pass.
        Set<String> methodNames = profiledMethods.stream()
                .map(ProfiledMethod::getMethodName)
                .collect(Collectors.toSet());
        Map<String, List<CtMethod>> methodsMap = getMethodMap(methods, methodNames);

        if (methodsMap.isEmpty()) {
            return;
        }

        for (ProfiledMethod profiledMethod: profiledMethods) {
            List<CtMethod> ctMethodList = methodsMap.get(profiledMethod.getMethodName());
            if (Objects.isNull(ctMethodList) || ctMethodList.isEmpty()) {
                continue;
            }
            // Two names are used because the catch handler declares its own event variable, which
            // must not clash with the local added to the method.
            instrumentMethod(profiledMethod, ctMethodList, eventClass, "thor_event", "thor_event_in_catch");
        }
    }

    /**
     * Keeps only declared methods whose name is configured and that pass isMethodAccessible, then
     * groups them into lists of overloads keyed by name; an empty map means nothing matched.
     */
    private Map<String, List<CtMethod>> getMethodMap(List<CtMethod> methods, Set<String> methodNames) {
        List<CtMethod> filteredMethods = methods.stream()
                .filter(method -> methodNames.contains(method.getName()) && isMethodAccessible(method))
                .collect(Collectors.toList());
        if (filteredMethods.isEmpty()) {
            return Collections.emptyMap();
        }
        return filteredMethods.stream()
                    .collect(Collectors.groupingBy(CtMethod::getName));
    }

    private void instrumentMethod(ProfiledMethod profiledMethod, List<CtMethod> ctMethodList,
                                  CtClass eventClass, String eventVariableName, String eventVariableNameInCatch)
            throws CannotCompileException {

        for (CtMethod method: ctMethodList) {
            // An empty signature matches every overload of that name; otherwise the JVM descriptor
            // must match exactly, e.g. "(Ljava/lang/String;)V".
            String signature = profiledMethod.getSignature();
            if (Strings.isNotEmpty(signature) && !signature.equals(method.getSignature())) {
                continue;
            }

            // Each piece is wrapped in braces so that javassist compiles it as a single block.
            StringBuilder beforeStatement = new StringBuilder();
            beforeStatement.append("{").append(LINE_SEPARATOR);
            beforeStatement.append(createStartEventStatements(method, profiledMethod, eventVariableName, false));
            beforeStatement.append("}").append(LINE_SEPARATOR);

            // On an exception, the handler builds a fresh event, begins it, commits it at once and
            // rethrows.
            StringBuilder exceptionHandler = new StringBuilder()
                    .append("{").append(LINE_SEPARATOR)
                    .append(createStartEventStatements(method, profiledMethod, eventVariableNameInCatch, true))
                    .append(createCommitEventStatements(profiledMethod, eventVariableNameInCatch, true))
                    .append("}").append(LINE_SEPARATOR);

            // This code uses $_, and it runs only on a normal return, because insertAfter is
            // called without asFinally.
            String afterStatement = "{" + createCommitEventStatements(profiledMethod, eventVariableName, false) + "}";

            try {
                // Catch failures are handled inside tryCommitBeforeAnyException, so begin and
                // commit are still inserted. Only an insertBefore or insertAfter failure lands
                // here, along with a failure to declare the event local, and an insertAfter failure
                // leaves the begin code in place.
                // Declared once so that the before and after code share the same event.
                method.addLocalVariable(eventVariableName, eventClass);
                method.insertBefore(beforeStatement.toString());
                tryCommitBeforeAnyException(method, exceptionHandler.toString());
                method.insertAfter(afterStatement);
            } catch (CannotCompileException ex) {
                log.error("failed to instrument method: {}#{}, signature: {}, ex.getMessage() : {}",
                        profilingPoint.getClassName(), method.getName(), method.getSignature(), ex.getLocalizedMessage());
                log.debug("failed to instrument method. stack trace : ", ex);
            }
        }
    }

    /**
     * Catching Throwable covers both exceptions and errors. A failure here is only logged, so the
     * caller still adds the begin and commit code.
     */
    private void tryCommitBeforeAnyException(CtMethod method, String handler) {
        if (handler == null || method == null) {
            return;
        }
        try {
            // Throwable is taken from the default pool, not from the target's loader path.
            CtClass exceptionType = ClassPool.getDefault().get(Throwable.class.getCanonicalName());
            method.addCatch(handler, exceptionType);
        } catch (NotFoundException | CannotCompileException e) {
            log.warn("failed to add exception handler to method: {}, e.getMessage : {}", method.getName(),
                    e.getMessage());
            log.debug("failed to instrument method. stack trace : ", e);
        }
    }

    private boolean isMethodAccessible(CtMethod method) {
        // getMethodInfo2 reads the method info without marking the class as modified.
        MethodInfo methodInfo = method.getMethodInfo2();
        if (methodInfo != null) {
            // isMethod is false for constructors and static initializers, so only ordinary methods
            // pass.
            return methodInfo.isMethod();
        }
        return false;
    }

    /**
     * Whether the signature takes a selector provider or a plain socket impl as parameter.
     */
    private boolean isSocketMethod(String signature) {
        // The first test matches any descriptor whose first parameter is SelectorProvider; the
        // second matches only a descriptor with a single AbstractPlainSocketImpl parameter and a
        // void return.
        if (signature.contains("(Ljava/nio/channels/spi/SelectorProvider;")
                || signature.contains("(Ljava/net/AbstractPlainSocketImpl;)V")) {
            return true;
        }
        return false;
    }

    /**
     * CONSTRUCTOR turns on setIgnoreFilter(true) for non-socket constructors; MEMBER is what
     * createStartEventStatements passes.
     */
    private enum MethodType {
        CONSTRUCTOR,
        MEMBER
    }
}
