package com.huawei.cli.entity;

import java.util.Map;

import lombok.Builder;
import lombok.Data;

/**
 * Data of a flame graph report. toString gives the JavaScript statement that is put into the
 * report's template, which declares the variable flameHtmlData read by the template's renderer.
 */
@Builder
@Data
public class FlameData {
    private String eventType;
    private String pid;
    private String language;
    private String url;
    private String jvmName;
    private String createTime;

    /**
     * Call tree as a JSON object, e.g. {"n":"root","v":5,"l":"0","c":[...]}.
     */
    private String flameData;

    /**
     * Inverted call tree as a JSON object.
     */
    private String revFlameData;

    private Map<String, String> data;

    /**
     * The two trees are put in as they are; every other string is escaped, so a value such as a
     * command line holding a quote or "</script>" stays one string of the script.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("var flameHtmlData = {");
        sb.append("\"eventType\":").append(quote(eventType))
                .append(",\"pid\":").append(quote(pid))
                .append(",\"language\":").append(quote(language))
                .append(",\"url\":").append(quote(url))
                .append(",\"jvmName\":").append(quote(jvmName))
                .append(",\"createTime\":").append(quote(createTime))
                .append(",\"flameData\":").append(flameData)
                .append(",\"revFlameData\":").append(revFlameData)
                .append(",\"data\":{");
        String separator = "";
        for (Map.Entry<String, String> entry : data.entrySet()) {
            sb.append(separator).append(quote(entry.getKey())).append(":").append(quote(entry.getValue()));
            separator = ",";
        }
        return sb.append("}};").toString();
    }

    /**
     * JSON string literal of value. Control characters, line and paragraph separators and "<" are
     * written as unicode escapes, so that no "</script>" can end the script early.
     */
    private static String quote(String value) {
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : value.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                sb.append('\\').append(ch);
            } else if (ch < ' ' || ch == '<' || ch == '\u2028' || ch == '\u2029') {
                sb.append(String.format("\\u%04x", (int) ch));
            } else {
                sb.append(ch);
            }
        }
        return sb.append('"').toString();
    }
}
