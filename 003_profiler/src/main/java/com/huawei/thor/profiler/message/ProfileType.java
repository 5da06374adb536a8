/*
 * Maps the integer profile-type numbers carried in protobuf messages to enum constants, and
 * converts in both directions. forNumber turns a wire number into a constant, or null for numbers
 * with no constant, and getNumber turns a constant back into its number. The descriptor methods
 * tie each constant to its entry in the enum descriptor published by WireMessages. Two lookups
 * depend on constant order: getValueDescriptor uses ordinal() and valueOf(desc) indexes the cached
 * VALUES array. The declaration order must therefore stay aligned with the descriptor's value
 * order. The constructor stores one fixed number per constant, and no other state is shared.
 */
package com.huawei.thor.profiler.message;

/**
 * <pre>
 * Profile type number ranges: common 0 - 99, {@code CAL} 100 - 199,
 *   {@code DMM} 200 - 399, {@code HOTSPOT} 400 - 599.
 * </pre>
 *
 * Protobuf enum {@code com.huawei.thor.profiler.message.ProfileType}
 */
public enum ProfileType
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <pre>
   * Common Type
   * </pre>
   *
   * <code>NONE = 0;</code>
   */
  NONE(0),
  /**
   * <code>UNLOAD_PROFILER = 1;</code>
   */
  UNLOAD_PROFILER(1),
  /**
   * <code>STOP_PROFILER = 10;</code>
   */
  STOP_PROFILER(10),
  /**
   * <code>STOP_PROFILER_CPU_JDBC_METHOD = 12;</code>
   */
  STOP_PROFILER_CPU_JDBC_METHOD(12),
  /**
   * <code>STOP_PROFILER_CPU_SERVLET_METHOD = 13;</code>
   */
  STOP_PROFILER_CPU_SERVLET_METHOD(13),
  /**
   * <code>STOP_PROFILER_CPU_NOSQL_CASSANDRA_METHOD = 14;</code>
   */
  STOP_PROFILER_CPU_NOSQL_CASSANDRA_METHOD(14),
  /**
   * <code>STOP_PROFILER_CPU_NOSQL_HBASE_METHOD = 15;</code>
   */
  STOP_PROFILER_CPU_NOSQL_HBASE_METHOD(15),
  /**
   * <code>STOP_PROFILER_CPU_NOSQL_MONGODB_METHOD = 16;</code>
   */
  STOP_PROFILER_CPU_NOSQL_MONGODB_METHOD(16),
  /**
   * <code>STOP_PROFILER_CPU_FILE_METHOD = 17;</code>
   */
  STOP_PROFILER_CPU_FILE_METHOD(17),
  /**
   * <code>STOP_PROFILER_CPU_SOCKET_METHOD = 18;</code>
   */
  STOP_PROFILER_CPU_SOCKET_METHOD(18),
  /**
   * <code>STOP_PROFILER_CPU_CONNECT_POOL_METHOD = 19;</code>
   */
  STOP_PROFILER_CPU_CONNECT_POOL_METHOD(19),
  /**
   * <code>CPU_ROOT_METHOD_ONLY = 100;</code>
   */
  CPU_ROOT_METHOD_ONLY(100),
  /**
   * <code>CPU_ROOT_METHOD_RECURSIVE = 101;</code>
   */
  CPU_ROOT_METHOD_RECURSIVE(101),
  /**
   * <code>CPU_JDBC_METHOD = 102;</code>
   */
  CPU_JDBC_METHOD(102),
  /**
   * <code>CPU_SERVLET_METHOD = 103;</code>
   */
  CPU_SERVLET_METHOD(103),
  /**
   * <pre>
   * DMM Type 200 ~ 399
   * </pre>
   *
   * <code>JVM_RUNTIME_STATE = 200;</code>
   */
  JVM_RUNTIME_STATE(200),
  /**
   * <code>CPU_SOCKET_METHOD = 201;</code>
   */
  CPU_SOCKET_METHOD(201),
  /**
   * <code>CPU_NOSQL_METHOD_CASSANDRA = 108;</code>
   */
  CPU_NOSQL_METHOD_CASSANDRA(108),
  /**
   * <code>CPU_NOSQL_METHOD_HBASE = 109;</code>
   */
  CPU_NOSQL_METHOD_HBASE(109),
  /**
   * <pre>
   * CAL Type 100 ~ 199
   * </pre>
   *
   * <code>CPU_NOSQL_METHOD_MONGODB = 107;</code>
   */
  CPU_NOSQL_METHOD_MONGODB(107),
  /**
   * <pre>
   * CAL Type 100 ~ 199
   * </pre>
   *
   * <code>CPU_FILE_METHOD = 105;</code>
   */
  CPU_FILE_METHOD(105),
  /**
   * <code>CPU_CONNECT_POOL_METHOD = 106;</code>
   */
  CPU_CONNECT_POOL_METHOD(106),
  /**
   * <pre>
   * Hotspot analysis
   * </pre>
   *
   * <code>GC_LOG_CHECK_INFO = 401;</code>
   */
  GC_LOG_CHECK_INFO(401),
  /**
   * <code>START_HOTSPOT_ANALYSIS = 402;</code>
   */
  START_HOTSPOT_ANALYSIS(402),
  /**
   * <code>STOP_HOTSPOT_ANALYSIS = 403;</code>
   */
  STOP_HOTSPOT_ANALYSIS(403),
  /**
   * <code>CANCEL_HOTSPOT_ANALYSIS = 404;</code>
   */
  CANCEL_HOTSPOT_ANALYSIS(404),
  /**
   * <code>TRANSPORT_HOTSPOT_ANALYSIS_METHOD = 405;</code>
   */
  TRANSPORT_HOTSPOT_ANALYSIS_METHOD(405),
  /**
   * <code>TRANSPORT_HOTSPOT_ANALYSIS_COMPILE = 406;</code>
   */
  TRANSPORT_HOTSPOT_ANALYSIS_COMPILE(406),
  /**
   * <code>TRANSPORT_HOTSPOT_ANALYSIS_BYTECODE = 407;</code>
   */
  TRANSPORT_HOTSPOT_ANALYSIS_BYTECODE(407),
  /**
   * <code>START_METHOD_TRACING = 408;</code>
   */
  START_METHOD_TRACING(408),
  /**
   * <code>STOP_METHOD_TRACING = 409;</code>
   */
  STOP_METHOD_TRACING(409),
  /**
   * <code>METHOD_TRACING_DATA = 410;</code>
   */
  METHOD_TRACING_DATA(410),
  /**
   * <code>METHOD_TRACING_NAME_INDEX_DATA = 411;</code>
   */
  METHOD_TRACING_NAME_INDEX_DATA(411),
  /**
   * <code>METHOD_TRACING_INSTRUMENT_INFO = 412;</code>
   */
  METHOD_TRACING_INSTRUMENT_INFO(412),
  /**
   * <code>TRANSPORT_HOTSPOT_ANALYSIS_INTERPRETER = 413;</code>
   */
  TRANSPORT_HOTSPOT_ANALYSIS_INTERPRETER(413),
  /**
   * <code>TRANSPORT_HOTSPOT_ANALYSIS_QUERY_METHODS = 414;</code>
   */
  TRANSPORT_HOTSPOT_ANALYSIS_QUERY_METHODS(414),
  /**
   * <code>TRANSPORT_HOTSPOT_ANALYSIS_QUERY_LOADCLASS = 415;</code>
   */
  TRANSPORT_HOTSPOT_ANALYSIS_QUERY_LOADCLASS(415),
  /**
   * <code>TRANSPORT_HOTSPOT_ANALYSIS_LOADCLASS = 416;</code>
   */
  TRANSPORT_HOTSPOT_ANALYSIS_LOADCLASS(416),
  /**
   * Placeholder for wire numbers that have no named constant; it carries -1, which forNumber never
   * returns, and getNumber and getValueDescriptor both refuse it by throwing.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * Common Type
   * </pre>
   *
   * <code>NONE = 0;</code>
   */
  public static final int NONE_VALUE = 0;
  /**
   * <code>UNLOAD_PROFILER = 1;</code>
   */
  public static final int UNLOAD_PROFILER_VALUE = 1;
  /**
   * <code>STOP_PROFILER = 10;</code>
   */
  public static final int STOP_PROFILER_VALUE = 10;
  /**
   * <code>STOP_PROFILER_CPU_JDBC_METHOD = 12;</code>
   */
  public static final int STOP_PROFILER_CPU_JDBC_METHOD_VALUE = 12;
  /**
   * <code>STOP_PROFILER_CPU_SERVLET_METHOD = 13;</code>
   */
  public static final int STOP_PROFILER_CPU_SERVLET_METHOD_VALUE = 13;
  /**
   * <code>STOP_PROFILER_CPU_NOSQL_CASSANDRA_METHOD = 14;</code>
   */
  public static final int STOP_PROFILER_CPU_NOSQL_CASSANDRA_METHOD_VALUE = 14;
  /**
   * <code>STOP_PROFILER_CPU_NOSQL_HBASE_METHOD = 15;</code>
   */
  public static final int STOP_PROFILER_CPU_NOSQL_HBASE_METHOD_VALUE = 15;
  /**
   * <code>STOP_PROFILER_CPU_NOSQL_MONGODB_METHOD = 16;</code>
   */
  public static final int STOP_PROFILER_CPU_NOSQL_MONGODB_METHOD_VALUE = 16;
  /**
   * <code>STOP_PROFILER_CPU_FILE_METHOD = 17;</code>
   */
  public static final int STOP_PROFILER_CPU_FILE_METHOD_VALUE = 17;
  /**
   * <code>STOP_PROFILER_CPU_SOCKET_METHOD = 18;</code>
   */
  public static final int STOP_PROFILER_CPU_SOCKET_METHOD_VALUE = 18;
  /**
   * <code>STOP_PROFILER_CPU_CONNECT_POOL_METHOD = 19;</code>
   */
  public static final int STOP_PROFILER_CPU_CONNECT_POOL_METHOD_VALUE = 19;
  /**
   * <code>CPU_ROOT_METHOD_ONLY = 100;</code>
   */
  public static final int CPU_ROOT_METHOD_ONLY_VALUE = 100;
  /**
   * <code>CPU_ROOT_METHOD_RECURSIVE = 101;</code>
   */
  public static final int CPU_ROOT_METHOD_RECURSIVE_VALUE = 101;
  /**
   * <code>CPU_JDBC_METHOD = 102;</code>
   */
  public static final int CPU_JDBC_METHOD_VALUE = 102;
  /**
   * <code>CPU_SERVLET_METHOD = 103;</code>
   */
  public static final int CPU_SERVLET_METHOD_VALUE = 103;
  /**
   * <pre>
   * DMM Type 200 ~ 399
   * </pre>
   *
   * <code>JVM_RUNTIME_STATE = 200;</code>
   */
  public static final int JVM_RUNTIME_STATE_VALUE = 200;
  /**
   * <code>CPU_SOCKET_METHOD = 201;</code>
   */
  public static final int CPU_SOCKET_METHOD_VALUE = 201;
  /**
   * <code>CPU_NOSQL_METHOD_CASSANDRA = 108;</code>
   */
  public static final int CPU_NOSQL_METHOD_CASSANDRA_VALUE = 108;
  /**
   * <code>CPU_NOSQL_METHOD_HBASE = 109;</code>
   */
  public static final int CPU_NOSQL_METHOD_HBASE_VALUE = 109;
  /**
   * <pre>
   * CAL Type 100 ~ 199
   * </pre>
   *
   * <code>CPU_NOSQL_METHOD_MONGODB = 107;</code>
   */
  public static final int CPU_NOSQL_METHOD_MONGODB_VALUE = 107;
  /**
   * <pre>
   * CAL Type 100 ~ 199
   * </pre>
   *
   * <code>CPU_FILE_METHOD = 105;</code>
   */
  public static final int CPU_FILE_METHOD_VALUE = 105;
  /**
   * <code>CPU_CONNECT_POOL_METHOD = 106;</code>
   */
  public static final int CPU_CONNECT_POOL_METHOD_VALUE = 106;
  /**
   * <pre>
   * Hotspot analysis
   * </pre>
   *
   * <code>GC_LOG_CHECK_INFO = 401;</code>
   */
  public static final int GC_LOG_CHECK_INFO_VALUE = 401;
  /**
   * <code>START_HOTSPOT_ANALYSIS = 402;</code>
   */
  public static final int START_HOTSPOT_ANALYSIS_VALUE = 402;
  /**
   * <code>STOP_HOTSPOT_ANALYSIS = 403;</code>
   */
  public static final int STOP_HOTSPOT_ANALYSIS_VALUE = 403;
  /**
   * <code>CANCEL_HOTSPOT_ANALYSIS = 404;</code>
   */
  public static final int CANCEL_HOTSPOT_ANALYSIS_VALUE = 404;
  /**
   * <code>TRANSPORT_HOTSPOT_ANALYSIS_METHOD = 405;</code>
   */
  public static final int TRANSPORT_HOTSPOT_ANALYSIS_METHOD_VALUE = 405;
  /**
   * <code>TRANSPORT_HOTSPOT_ANALYSIS_COMPILE = 406;</code>
   */
  public static final int TRANSPORT_HOTSPOT_ANALYSIS_COMPILE_VALUE = 406;
  /**
   * <code>TRANSPORT_HOTSPOT_ANALYSIS_BYTECODE = 407;</code>
   */
  public static final int TRANSPORT_HOTSPOT_ANALYSIS_BYTECODE_VALUE = 407;
  /**
   * <code>START_METHOD_TRACING = 408;</code>
   */
  public static final int START_METHOD_TRACING_VALUE = 408;
  /**
   * <code>STOP_METHOD_TRACING = 409;</code>
   */
  public static final int STOP_METHOD_TRACING_VALUE = 409;
  /**
   * <code>METHOD_TRACING_DATA = 410;</code>
   */
  public static final int METHOD_TRACING_DATA_VALUE = 410;
  /**
   * <code>METHOD_TRACING_NAME_INDEX_DATA = 411;</code>
   */
  public static final int METHOD_TRACING_NAME_INDEX_DATA_VALUE = 411;
  /**
   * <code>METHOD_TRACING_INSTRUMENT_INFO = 412;</code>
   */
  public static final int METHOD_TRACING_INSTRUMENT_INFO_VALUE = 412;
  /**
   * <code>TRANSPORT_HOTSPOT_ANALYSIS_INTERPRETER = 413;</code>
   */
  public static final int TRANSPORT_HOTSPOT_ANALYSIS_INTERPRETER_VALUE = 413;
  /**
   * <code>TRANSPORT_HOTSPOT_ANALYSIS_QUERY_METHODS = 414;</code>
   */
  public static final int TRANSPORT_HOTSPOT_ANALYSIS_QUERY_METHODS_VALUE = 414;
  /**
   * <code>TRANSPORT_HOTSPOT_ANALYSIS_QUERY_LOADCLASS = 415;</code>
   */
  public static final int TRANSPORT_HOTSPOT_ANALYSIS_QUERY_LOADCLASS_VALUE = 415;
  /**
   * <code>TRANSPORT_HOTSPOT_ANALYSIS_LOADCLASS = 416;</code>
   */
  public static final int TRANSPORT_HOTSPOT_ANALYSIS_LOADCLASS_VALUE = 416;


  /**
   * Returns the number stored by the constructor, so for example CPU_FILE_METHOD yields 105. The
   * UNRECOGNIZED guard comes first so the -1 placeholder can never be written back as a real
   * value.
   */
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ProfileType valueOf(int value) {
    // Kept only as a delegate, so it behaves exactly like forNumber, including returning null for
    // numbers with no constant.
    return forNumber(value);
  }

  /**
   * Looks up the constant by exact number through the switch; case order does not affect the
   * result, so entries listed out of numeric order still resolve correctly. Gaps return null, not
   * UNRECOGNIZED: forNumber(105) gives CPU_FILE_METHOD, while forNumber(104) or forNumber(11)
   * gives null, so callers must handle a null result.
   */
  public static ProfileType forNumber(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return UNLOAD_PROFILER;
      case 10: return STOP_PROFILER;
      case 12: return STOP_PROFILER_CPU_JDBC_METHOD;
      case 13: return STOP_PROFILER_CPU_SERVLET_METHOD;
      case 14: return STOP_PROFILER_CPU_NOSQL_CASSANDRA_METHOD;
      case 15: return STOP_PROFILER_CPU_NOSQL_HBASE_METHOD;
      case 16: return STOP_PROFILER_CPU_NOSQL_MONGODB_METHOD;
      case 17: return STOP_PROFILER_CPU_FILE_METHOD;
      case 18: return STOP_PROFILER_CPU_SOCKET_METHOD;
      case 19: return STOP_PROFILER_CPU_CONNECT_POOL_METHOD;
      case 100: return CPU_ROOT_METHOD_ONLY;
      case 101: return CPU_ROOT_METHOD_RECURSIVE;
      case 102: return CPU_JDBC_METHOD;
      case 103: return CPU_SERVLET_METHOD;
      // 200 and 201 are matched here among the 100-range cases, but that placement has no effect
      // on which constant is returned.
      case 200: return JVM_RUNTIME_STATE;
      case 201: return CPU_SOCKET_METHOD;
      case 108: return CPU_NOSQL_METHOD_CASSANDRA;
      case 109: return CPU_NOSQL_METHOD_HBASE;
      case 107: return CPU_NOSQL_METHOD_MONGODB;
      case 105: return CPU_FILE_METHOD;
      case 106: return CPU_CONNECT_POOL_METHOD;
      case 401: return GC_LOG_CHECK_INFO;
      case 402: return START_HOTSPOT_ANALYSIS;
      case 403: return STOP_HOTSPOT_ANALYSIS;
      case 404: return CANCEL_HOTSPOT_ANALYSIS;
      case 405: return TRANSPORT_HOTSPOT_ANALYSIS_METHOD;
      case 406: return TRANSPORT_HOTSPOT_ANALYSIS_COMPILE;
      case 407: return TRANSPORT_HOTSPOT_ANALYSIS_BYTECODE;
      case 408: return START_METHOD_TRACING;
      case 409: return STOP_METHOD_TRACING;
      case 410: return METHOD_TRACING_DATA;
      case 411: return METHOD_TRACING_NAME_INDEX_DATA;
      case 412: return METHOD_TRACING_INSTRUMENT_INFO;
      case 413: return TRANSPORT_HOTSPOT_ANALYSIS_INTERPRETER;
      case 414: return TRANSPORT_HOTSPOT_ANALYSIS_QUERY_METHODS;
      case 415: return TRANSPORT_HOTSPOT_ANALYSIS_QUERY_LOADCLASS;
      case 416: return TRANSPORT_HOTSPOT_ANALYSIS_LOADCLASS;
      // Any number without a case, including negatives such as -1, falls through to null.
      default: return null;
    }
  }

  /**
   * Exposes the shared number-to-constant map that protobuf's lite runtime uses when parsing this
   * enum.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<ProfileType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Single instance created at class initialisation; its lookup just defers to forNumber, so it
   * gives the same null results for unknown numbers.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProfileType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProfileType>() {
          public ProfileType findValueByNumber(int number) {
            return ProfileType.forNumber(number);
          }
        };

  /**
   * Finds this constant's descriptor by ordinal position in the enum descriptor's value list,
   * which only works while the declaration order matches the descriptor order. For example, NONE
   * is declared first, has ordinal 0, and reads entry 0.
   */
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // UNRECOGNIZED must be rejected before the ordinal lookup because it has no matching
    // descriptor entry.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalStateException(
          "Can't get the descriptor of an unrecognized enum value.");
    }
    return getDescriptor().getValues().get(ordinal());
  }
  /**
   * Instance form of getDescriptor; every constant returns the same enum descriptor.
   */
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  /**
   * Takes the first enum type, index 0, from the WireMessages file descriptor; adding an enum
   * ahead of this one in that descriptor would shift the index.
   */
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return com.huawei.thor.profiler.message.WireMessages.getDescriptor().getEnumTypes().get(0);
  }

  /**
   * values() builds a new array on every call, so the array is cached once for valueOf(desc) to
   * index.
   */
  private static final ProfileType[] VALUES = values();

  /**
   * Reverse of getValueDescriptor: turns a descriptor entry back into a constant by its index, so
   * it depends on the same ordering as ordinal().
   */
  public static ProfileType valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // Compared by reference, so a descriptor from any other enum type is rejected before its index
    // is used.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // An index of -1 marks a value with no entry in the descriptor, and it maps to the placeholder
    // instead of indexing the array.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    return VALUES[desc.getIndex()];
  }

  /**
   * Wire number fixed per constant at construction; it is -1 only for UNRECOGNIZED.
   */
  private final int value;

  private ProfileType(int value) {
    this.value = value;
  }
}
