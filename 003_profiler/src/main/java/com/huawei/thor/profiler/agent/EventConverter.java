/*
 * Builds a ProfileEvent message from a MethodTraceEvent: method, class, start and duration first,
 * then any attributes, up to the event's stack depth of caller frames, extension fields added by
 * EventExtContext, and finally the parameter maps. One builder per thread is reused and cleared on
 * every call, so calls on different threads do not share state.
 */
package com.huawei.thor.profiler.agent;

import com.huawei.thor.profiler.message.MapVal;
import com.huawei.thor.profiler.message.ProfileEvent;
import com.huawei.thor.profiler.message.StackTraceMessage;
import com.huawei.thor.profiler.profiling.ext.EventExtContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *Event converter.
 * This class is used to convert the profiling object into a ProfileEvent object.
 *
 */
public class EventConverter {

    /**
     * One builder per thread avoids allocating a new one for each event and avoids sharing between
     * threads.
     */
    private static ThreadLocal<ProfileEvent.Builder> eventBuilder = ThreadLocal.withInitial(ProfileEvent::newBuilder);

    /**
     * Convert a MethodTraceEvent into a ProfileEvent.
     *
     * @param event event to be converted
     * @return profile event
     */
    static ProfileEvent convert(MethodTraceEvent event) {
        ProfileEvent.Builder profileEvent = eventBuilder.get();
        // Clearing is required because the builder still holds the previous event's fields, stack
        // frames and map entries.
        profileEvent.clear();
        profileEvent.setMethodName(event.getMethod())
                .setClassName(event.getClazz())
                .setStart(event.getStartTime())
                .setDuration(event.getDuration());

        Map<String, String> attributes = event.getAttributes();
        if (attributes != null && !attributes.isEmpty()) {
            attributes.forEach(profileEvent::putAttributes);
        }

        //set stackTrace
        buildStackTrace(event, profileEvent);

        //Set the extension attribute.
        EventExtContext.handleExt(event, profileEvent);

        //set parameter
        buildParameter(event, profileEvent);
        return profileEvent.build();
    }

    private static void buildStackTrace(MethodTraceEvent event, ProfileEvent.Builder profileEvent) {
        StackTraceElement[] stackTraceElements = event.getStackTraceElements();
        List<StackTraceMessage> stackTraceMessages = new ArrayList<>();
        if (stackTraceElements != null) {
            // Skip the first two capture frames and keep at most stackDepthNum frames
            // after them, nearest callers first.
            int from = 2;
            // Keeps stackDepthNum frames after the first two when enough exist. Example: 10 frames
            // with depth 5 gives 8 > 5, so frames 2 to 6; 5 frames with depth 5 gives 3 > 5 false,
            // so frames 2 to 4. With fewer than three frames the loop does not run.
            int to = stackTraceElements.length - from > event.getStackDepthNum()
                    ? from + event.getStackDepthNum() : stackTraceElements.length;
            for (int i = from; i < to; i++) {
                StackTraceMessage stackTraceMessage = StackTraceMessage.newBuilder()
                        .setClassName(stackTraceElements[i].getClassName())
                        .setMethodName(stackTraceElements[i].getMethodName())
                        .setLineNum(stackTraceElements[i].getLineNumber() < 0 ? "" :
                                String.valueOf(stackTraceElements[i].getLineNumber()))
                        .build();
                stackTraceMessages.add(stackTraceMessage);
            }
        }
        profileEvent.addAllStackTraces(stackTraceMessages);
    }

    private static void buildParameter(MethodTraceEvent event, ProfileEvent.Builder profileEvent) {
        // getParameter must not return null. Each entry becomes one MapVal under its key, and a
        // key put again replaces the earlier value.
        event.getParameter().forEach(
                (key, param) -> {
                    Map<String, MapVal> map = new HashMap<>();
                    MapVal.Builder mapVal = MapVal.newBuilder();
                    param.forEach(mapVal::putVal);
                    map.put(key, mapVal.build());
                    profileEvent.putAllParameter(map);
                });
    }
}
