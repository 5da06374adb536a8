package com.huawei.thor.guardian.cmd;

/**
 * Recording Service
 */
public interface RecordingService {

    /**
     * is given jvm capable
     *
     * @param vid vm id
     * @return is capable
     */
    Boolean isCapable(String vid);

    /**
     * start jvm recording
     *
     * @param vid vm id
     * @param options start parameter
     * @return recording tag
     */
    String start(String vid, CmdJfrStartParameter options);

    /**
     * check jvm recording
     *
     * @param vid vm id
     * @param options check parameter
     * @return recording check msg
     */
    String check(String vid, CmdJfrCheckParameter options);

    /**
     * stop jvm recording
     *
     * @param vid vm id
     * @param options stop parameter
     * @return recording stop msg
     */
    String stop(String vid, CmdJfrStopParameter options);

}
