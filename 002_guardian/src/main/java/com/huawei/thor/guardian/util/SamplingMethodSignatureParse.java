package com.huawei.thor.guardian.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Method descriptor parse tool class. In a method descriptor,
 * a reference type is written as L package/name/ClassName; and a basic type as a shorthand tag,
 * for example, byte is written as B. The descriptor is turned into a readable form such as
 * (java.lang.String) void.
 *
 */
public class SamplingMethodSignatureParse {

    /**
     * V is absent on purpose: void is handled only as a return type.
     */
    private static final Map<String, String> DATA_TYPE_MAP = new HashMap<String, String>(8) {
        {
            put("B", "byte");
            put("C", "char");
            put("D", "double");
            put("F", "float");
            put("I", "int");
            put("J", "long");
            put("S", "short");
            put("Z", "boolean");
        }
    };

    /**
     * Only 1 to 5 dimensions have a suffix. Deeper arrays get null here, and concat(null) throws
     * NullPointerException.
     */
    private static final Map<Integer, String> ARRAY_NUM_MAP = new HashMap<Integer, String>(5) {
        {
            put(1, "[]");
            put(2, "[][]");
            put(3, "[][][]");
            put(4, "[][][][]");
            put(5, "[][][][][]");
        }
    };

    /**
     * Ready-made results for some frequent descriptors with a simple and fixed format.
     */
    private static final Map<String, String> COMMON_METHOD_PARSE_MAP = new HashMap<String, String>() {
        {
            put("()V", "() void");
            put("(Ljava/lang/String;)V", "(java.lang.String) void");
            put("(Ljava/lang/Object;)Ljava/lang/Object;", "(java.lang.Object) java.lang.Object");
            put("()Ljavax/servlet/Servlet;", "() javax.servlet.Servlet");
            put("(Ljavax/servlet/http/HttpServletRequest;Ljavax/servlet/http/HttpServletResponse;)V",
                "(javax.servlet.http.HttpServletRequest,javax.servlet.http.HttpServletResponse) void");
        }
    };

    /**
     * Matches one parameter: a (possibly array) reference type, a (possibly array) basic type, or a basic type.
     */
    private static final Pattern PATTERN = Pattern.compile("(\\[*L[^;]+;)|(\\[*[BCDFIJSZ])|([BCDFIJSZ])");

    /**
     * parse raw desc data to normal data.
     */
    public static String parseFramesDescriptor(String descriptor) {
        return patternParse(descriptor, DATA_TYPE_MAP, ARRAY_NUM_MAP);
    }

    /**
     * Parse the type.
     * 1. Distinguish whether it is an array or an object. 2. If it is an array,
     * The array is processed directly. If it is an object, look back for;
     * the last character is reached and replaced by the replace function.
     */
    public static String parseClassName(String className) {
        StringBuilder classNameBuffer = new StringBuilder();
        if (className.contains("[")) {
            int arrayNum = getArrayNum(className);
            String arrayStr = ARRAY_NUM_MAP.get(arrayNum);
            if (className.contains("L")) {
                String arrayObjStr = parseArrayObj(className);
                classNameBuffer.append(arrayObjStr.concat(arrayStr));
            } else {
                // basic num
                int endIndex = className.lastIndexOf('[');
                String basicDataType = className.substring(endIndex + 1, className.length());
                classNameBuffer.append(DATA_TYPE_MAP.get(basicDataType).concat(arrayStr));
            }
        } else if (className.startsWith("L")) {
            String objStr = parseArrayObj(className);
            classNameBuffer.append(objStr);
        } else {
            return className;
        }
        return classNameBuffer.toString();
    }

    /**
     * Parse the type with regular matching.
     *
     */
    private static String patternParse(String desc, Map<String, String> dataTypeMap,
        Map<Integer, String> arrayNumMap) {
        String result = COMMON_METHOD_PARSE_MAP.get(desc);
        if (result != null) {
            return result;
        }
        // desc must contain '(' and ')'. Otherwise substring throws.
        int methodStartIndex = desc.indexOf("(");
        int methodEndIndex = desc.indexOf(")");
        String methodParameters = desc.substring(methodStartIndex + 1, methodEndIndex);

        Matcher matcher = PATTERN.matcher(methodParameters);

        List<String> methodParaList = new ArrayList<>();
        while (matcher.find()) {
            parseMethodSignature(matcher.group(), dataTypeMap, arrayNumMap, methodParaList);
        }

        // parse method parameter
        StringBuilder methodParaBuffer = new StringBuilder();
        methodParaBuffer.append("(");
        int length = methodParaList.size();
        for (int i = 0; i < length; i++) {
            if (i < length - 1) {
                methodParaBuffer.append(methodParaList.get(i)).append(",");
            } else {
                methodParaBuffer.append(methodParaList.get(i));
            }
        }
        methodParaBuffer.append(")");
        // parse method type
        String methodType = desc.split("\\)")[1];
        String methodReturnType = parseMethodReturnTypeSignature(methodType, dataTypeMap, arrayNumMap);
        return methodParaBuffer.append(" ").append(methodReturnType).toString();
    }

    /**
     * V is checked before the type map because V has no entry there. An unrecognised return type
     * gives an empty string.
     */
    private static String parseMethodReturnTypeSignature(String onePara,
        Map<String, String> dataTypeMap, Map<Integer, String> arrayNumMap) {
        if (onePara.startsWith("V")) {
            return "void";
        }
        if (onePara.startsWith("L")) {
            return parseArrayObj(onePara);
        }
        if (dataTypeMap.containsKey(onePara)) {
            return dataTypeMap.get(onePara);
        }
        if (onePara.contains("[")) {
            int arrayNum = getArrayNum(onePara);
            String arrayStr = arrayNumMap.get(arrayNum);
            if (onePara.contains("L")) {
                String arrayObjStr = parseArrayObj(onePara);
                return arrayObjStr.concat(arrayStr);
            } else {
                // basic num
                int endIndex = onePara.lastIndexOf('[');
                String basicDataType = onePara.substring(endIndex + 1, onePara.length());
                return dataTypeMap.get(basicDataType).concat(arrayStr);
            }
        }
        return "";
    }

    private static void parseMethodSignature(String onePara, Map<String, String> dataTypeMap,
        Map<Integer, String> arrayNumMap, List<String> methodList) {
        if (onePara.startsWith("L")) {
            String objStr = parseArrayObj(onePara);
            methodList.add(objStr);
        } else if (dataTypeMap.containsKey(onePara)) {
            methodList.add(dataTypeMap.get(onePara));
        } else if (onePara.startsWith("[")) {
            int arrayNum = getArrayNum(onePara);
            String arrayStr = arrayNumMap.get(arrayNum);
            if (onePara.contains("L")) {
                String arrayObjStr = parseArrayObj(onePara);
                methodList.add(arrayObjStr.concat(arrayStr));
            } else {
                // basic num
                int endIndex = onePara.lastIndexOf('[');
                String basicDataType = onePara.substring(endIndex + 1, onePara.length());
                methodList.add(dataTypeMap.get(basicDataType).concat(arrayStr));
            }
        }
    }

    /**
     * Takes the text from the first 'L' to the first ';', so leading '[' are skipped. Input
     * without both is returned unchanged.
     */
    private static String parseArrayObj(String str) {
        int objStartIndex = str.indexOf("L");
        int objEndIndex = str.indexOf(";");
        if (objEndIndex != -1 && objStartIndex != -1) {
            return str.substring(objStartIndex + 1, objEndIndex).replace('/', '.');
        }
        return str;
    }

    /**
     * get array dimension.
     *
     * @param str method or class name
     */
    private static int getArrayNum(String str) {
        char[] ch = str.toCharArray();
        int arrayNum = 0;
        for (char character : ch) {
            if (character != '[') {
                break;
            }
            arrayNum += 1;
        }
        return arrayNum;
    }
}
