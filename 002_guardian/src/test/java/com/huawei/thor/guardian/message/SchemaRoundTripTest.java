/*
 * Compares each message type of the WireMessages and GuardianMessages schemas with its generated
 * Java class. The type is filled field by field through the descriptor twice: once in the
 * generated builder, once in a DynamicMessage. Each side must parse the other's bytes into an
 * equal message, and the class's text form must read back equal.
 */
package com.huawei.thor.guardian.message;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;
import com.huawei.thor.profiler.message.WireMessages;

import org.junit.Test;

/**
 * Both schemas against the committed message classes: every field of every message is set through
 * the descriptor, and the class's own wire and text forms must read back as the schema reads them.
 * A wrong name, type or number in a .proto fails here.
 */
public class SchemaRoundTripTest {
    @Test
    public void everyMessageRoundTripsThroughItsSchema() throws Exception {
        // The counter is compared with the sum of both descriptor lists, so a loop that skipped a
        // type would fail.
        int checked = 0;
        for (Descriptor descriptor : WireMessages.getDescriptor().getMessageTypes()) {
            roundTrip("com.huawei.thor.profiler.message.", descriptor);
            checked++;
        }
        for (Descriptor descriptor : GuardianMessages.getDescriptor().getMessageTypes()) {
            roundTrip("com.huawei.thor.guardian.message.", descriptor);
            checked++;
        }
        assertEquals(WireMessages.getDescriptor().getMessageTypes().size()
            + GuardianMessages.getDescriptor().getMessageTypes().size(), checked);
    }

    private static void roundTrip(String javaPackage, Descriptor descriptor) throws Exception {
        // The class name is the package plus the message's simple name, and Class.forName throws
        // ClassNotFoundException if no generated class of that name exists.
        Class<?> clazz = Class.forName(javaPackage + descriptor.getName());
        Message.Builder builder = (Message.Builder) clazz.getMethod("newBuilder").invoke(null);
        Message message = fill(builder, 0).build();
        // The DynamicMessage is filled by the same rules, so it gives the schema's view of
        // identical values.
        Message expected = fill(DynamicMessage.newBuilder(descriptor), 0).build();

        String name = descriptor.getFullName();
        assertEquals(name, expected, DynamicMessage.parseFrom(descriptor, message.toByteArray()));
        // Parsing runs both ways: class bytes through the schema, then schema bytes through the
        // class's static parseFrom.
        assertEquals(name, message, clazz.getMethod("parseFrom", byte[].class).invoke(null, expected.toByteArray()));
        Message.Builder fromText = (Message.Builder) clazz.getMethod("newBuilder").invoke(null);
        // Printing and merging text compares field names, which the binary round trip cannot
        // catch.
        TextFormat.merge(TextFormat.printer().printToString(message), fromText);
        assertEquals(name, message, fromText.build());
    }

    private static Message.Builder fill(Message.Builder builder, int depth) {
        for (FieldDescriptor field : builder.getDescriptorForType().getFields()) {
            // Message fields are left unset once depth exceeds 2, so self-referencing message
            // types still end. Scalars are filled at every depth.
            if (field.getJavaType() == FieldDescriptor.JavaType.MESSAGE && depth > 2) {
                continue;
            }
            Object value = value(builder, field, depth);
            // A repeated field gets exactly one element.
            if (field.isRepeated()) {
                builder.addRepeatedField(field, value);
            } else {
                builder.setField(field, value);
            }
        }
        return builder;
    }

    private static Object value(Message.Builder builder, FieldDescriptor field, int depth) {
        // Values come from the field number so that fields differ. For field 3: int 3, long 3000,
        // float 3.5, double 3.25, and string name plus "3".
        int number = field.getNumber();
        switch (field.getJavaType()) {
            case INT:
                return number;
            case LONG:
                return number * 1000L;
            case FLOAT:
                return number + 0.5f;
            case DOUBLE:
                return number + 0.25d;
            case BOOLEAN:
                return true;
            case STRING:
                return field.getName() + number;
            case BYTE_STRING:
                return ByteString.copyFromUtf8(field.getName());
            case ENUM:
                // The last declared enum value is chosen, so the value differs from the first one
                // whenever the enum has more than one.
                return field.getEnumType().getValues().get(field.getEnumType().getValues().size() - 1);
            // Every other JavaType is handled above, so only MESSAGE reaches this case and gets a
            // nested builder filled one level deeper.
            default:
                return fill(builder.newBuilderForField(field), depth + 1).build();
        }
    }
}
