/*
 * Turns a profiling request into MongoDB profiling points: one point per driver collection
 * implementation class, each listing the same collection methods to intercept. Two static tables
 * drive this: supportedMongodbProfilingVendorSettings maps a vendor to each interface's
 * implementation class and collection-name expression, and supportedProfilingInterfaces maps each
 * interface to its method list. getProfilingPointsList copies threshold and stack-trace switch
 * from the incoming command. appendMongodbProfilingPoints then walks the vendor's settings, looks
 * up each interface's methods and gives every method three attributes: collectionName, methodName
 * and document. Only the resulting point list is returned; a vendor with no settings yields an
 * empty list.
 */
package com.huawei.thor.profiler.profiling.strategy.helper;

import com.huawei.thor.profiler.message.Attribute;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.ProfiledMethod;
import com.huawei.thor.profiler.message.ProfilingPoint;
import com.huawei.thor.profiler.message.SupportedVendor;
import com.huawei.thor.profiler.profiling.AdvancedProfiledMethodInfo;
import com.huawei.thor.profiler.profiling.ProfiledMethodInfo;
import com.huawei.thor.profiler.profiling.nosql.mongodb.MongodbProfilingPoint;
import com.huawei.thor.profiler.profiling.nosql.mongodb.SupportedMongodbInterface;
import com.huawei.thor.profiler.profiling.strategy.ProfilingPointsStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * The type Profiling points mongodb helper.
 */
public class ProfilingPointsMongodbHelper extends ProfilingPointsStrategy {
    /**
     * Interface-to-methods table; a method is matched by name plus full JVM descriptor, so
     * overloads differing only in return type, such as the two insertOne entries returning V and
     * InsertOneResult, are separate entries. The document expression's placeholder index follows
     * the parameter's position in the descriptor, so the ClientSession overloads shift it by one:
     * updateOne(Bson, Bson, UpdateOptions) uses $1, the session variant $2, and distinct(String,
     * Bson, Class) uses $2 because the filter is second. Entries whose argument is a list, or that
     * have no single filter, use a quoted constant instead.
     */
    private static Map<SupportedMongodbInterface, List<AdvancedProfiledMethodInfo>> supportedProfilingInterfaces = new HashMap<SupportedMongodbInterface, List<AdvancedProfiledMethodInfo>>() {
        // Each entry: method name, method descriptor and the expression that yields the "document" attribute
        private final List<AdvancedProfiledMethodInfo> collectionMethods = Arrays.asList(
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("insertOne", "(Ljava/lang/Object;Lcom/mongodb/client/model/InsertOneOptions;)V"),
                "((org.bson.Document)$1).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("insertMany", "(Ljava/util/List;Lcom/mongodb/client/model/InsertManyOptions;)V"),
                "\"documents...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("updateOne",
                "(Lorg/bson/conversions/Bson;Lorg/bson/conversions/Bson;Lcom/mongodb/client/model/UpdateOptions;)Lcom/mongodb/client/result/UpdateResult;"),
                "$1.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("updateMany",
                "(Lorg/bson/conversions/Bson;Lorg/bson/conversions/Bson;Lcom/mongodb/client/model/UpdateOptions;)Lcom/mongodb/client/result/UpdateResult;"),
                "$1.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("find", "()Lcom/mongodb/client/FindIterable;"),
                "\"finds all documents...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("find", "(Lorg/bson/conversions/Bson;Ljava/lang/Class;)Lcom/mongodb/client/FindIterable;"),
                "$1.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("deleteOne",
                "(Lorg/bson/conversions/Bson;Lcom/mongodb/client/model/DeleteOptions;)Lcom/mongodb/client/result/DeleteResult;"),
                "$1.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("deleteMany",
                "(Lorg/bson/conversions/Bson;Lcom/mongodb/client/model/DeleteOptions;)Lcom/mongodb/client/result/DeleteResult;"),
                "$1.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("insertOne",
                "(Ljava/lang/Object;Lcom/mongodb/client/model/InsertOneOptions;)Lcom/mongodb/client/result/InsertOneResult;"),
                "((org.bson.Document)$1).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("insertOne",
                "(Lcom/mongodb/client/ClientSession;Ljava/lang/Object;Lcom/mongodb/client/model/InsertOneOptions;)Lcom/mongodb/client/result/InsertOneResult;"),
                "((org.bson.Document)$2).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("insertMany",
                "(Ljava/util/List;Lcom/mongodb/client/model/InsertManyOptions;)Lcom/mongodb/client/result/InsertManyResult;"),
                "\"documents...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("insertMany",
                "(Lcom/mongodb/client/ClientSession;Ljava/util/List;Lcom/mongodb/client/model/InsertManyOptions;)Lcom/mongodb/client/result/InsertManyResult;"),
                "\"documents...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("deleteOne",
                "(Lcom/mongodb/client/ClientSession;Lorg/bson/conversions/Bson;Lcom/mongodb/client/model/DeleteOptions;)Lcom/mongodb/client/result/DeleteResult;"),
                "$2.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("deleteMany",
                "(Lcom/mongodb/client/ClientSession;Lorg/bson/conversions/Bson;Lcom/mongodb/client/model/DeleteOptions;)Lcom/mongodb/client/result/DeleteResult;"),
                "$2.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("updateOne",
                "(Lcom/mongodb/client/ClientSession;Lorg/bson/conversions/Bson;Lorg/bson/conversions/Bson;Lcom/mongodb/client/model/UpdateOptions;)Lcom/mongodb/client/result/UpdateResult;"),
                "$2.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("updateOne",
                "(Lorg/bson/conversions/Bson;Ljava/util/List;Lcom/mongodb/client/model/UpdateOptions;)Lcom/mongodb/client/result/UpdateResult;"),
                "$1.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("updateOne",
                "(Lcom/mongodb/client/ClientSession;Lorg/bson/conversions/Bson;Ljava/util/List;Lcom/mongodb/client/model/UpdateOptions;)Lcom/mongodb/client/result/UpdateResult;"),
                "$2.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("updateMany",
                "(Lcom/mongodb/client/ClientSession;Lorg/bson/conversions/Bson;Lorg/bson/conversions/Bson;Lcom/mongodb/client/model/UpdateOptions;)Lcom/mongodb/client/result/UpdateResult;"),
                "$2.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("updateMany",
                "(Lorg/bson/conversions/Bson;Ljava/util/List;Lcom/mongodb/client/model/UpdateOptions;)Lcom/mongodb/client/result/UpdateResult;"),
                "$1.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("updateMany",
                "(Lcom/mongodb/client/ClientSession;Lorg/bson/conversions/Bson;Ljava/util/List;Lcom/mongodb/client/model/UpdateOptions;)Lcom/mongodb/client/result/UpdateResult;"),
                "$2.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("find",
                "(Lcom/mongodb/client/ClientSession;)Lcom/mongodb/client/FindIterable;"),
                "\"finds all documents...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("find",
                "(Lcom/mongodb/client/ClientSession;Lorg/bson/conversions/Bson;Ljava/lang/Class;)Lcom/mongodb/client/FindIterable;"),
                "$2.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("distinct",
                "(Ljava/lang/String;Lorg/bson/conversions/Bson;Ljava/lang/Class;)Lcom/mongodb/client/DistinctIterable;"),
                "$2.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("distinct",
                "(Lcom/mongodb/client/ClientSession;Ljava/lang/String;Lorg/bson/conversions/Bson;Ljava/lang/Class;)Lcom/mongodb/client/DistinctIterable;"),
                "$3.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("aggregate",
                "(Ljava/util/List;Ljava/lang/Class;)Lcom/mongodb/client/AggregateIterable;"),
                "\"aggregate...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("aggregate",
                "(Lcom/mongodb/client/ClientSession;Ljava/util/List;Ljava/lang/Class;)Lcom/mongodb/client/AggregateIterable;"),
                "\"aggregate...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("watch",
                "(Ljava/util/List;Ljava/lang/Class;)Lcom/mongodb/client/ChangeStreamIterable;"),
                "\"watch...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("watch",
                "(Lcom/mongodb/client/ClientSession;Ljava/util/List;Ljava/lang/Class;)Lcom/mongodb/client/ChangeStreamIterable;"),
                "\"watch...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("drop", "()V"),
                "\"drop...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("drop", "(Lcom/mongodb/client/ClientSession;)V"),
                "\"drop...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("executeDropIndex",
                "(Lcom/mongodb/client/ClientSession;Ljava/lang/String;Lcom/mongodb/client/model/DropIndexOptions;)V"),
                "\"execute drop index...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("executeDropIndex",
                "(Lcom/mongodb/client/ClientSession;Lorg/bson/conversions/Bson;Lcom/mongodb/client/model/DropIndexOptions;)V"),
                "$2.toBsonDocument($0.getDocumentClass(),$0.getCodecRegistry()).toJson()"),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("executeCreateIndexes",
                "(Lcom/mongodb/client/ClientSession;Ljava/util/List;Lcom/mongodb/client/model/CreateIndexOptions;)Ljava/util/List;"),
                "\"execute create Indexes...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("countDocuments",
                "(Lorg/bson/conversions/Bson;Lcom/mongodb/client/model/CountOptions;)J"),
                "\"execute count documents...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("countDocuments",
                "(Lcom/mongodb/client/ClientSession;Lorg/bson/conversions/Bson;Lcom/mongodb/client/model/CountOptions;)J"),
                "\"execute count documents...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("estimatedDocumentCount","(Lcom/mongodb/client/model/EstimatedDocumentCountOptions;)J"),
                "\"estimated document count...\""),
            new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("executeCount",
                "(Lcom/mongodb/client/ClientSession;Lorg/bson/conversions/Bson;Lcom/mongodb/client/model/CountOptions;Lcom/mongodb/client/model/CountStrategy;)J"),
                "\"execute count...\""));

        {
            // This instance initializer runs after the collectionMethods field initializer above
            // it (textual order), so the list is already built when it is stored here.
            put(SupportedMongodbInterface.MONGO_DRIVER_COLLECTION, collectionMethods);
            // Both interfaces share the same list instance, so editing it changes what is profiled
            // for both implementation classes.
            put(SupportedMongodbInterface.MONGO_DRIVER_SYNC_COLLECTION, collectionMethods);
        }
    };

    /**
     * Vendor to per-interface settings; each setting holds the implementation class to instrument
     * and an expression reading the collection name from the receiver ($0). Every interface key
     * used here must also be a key in supportedProfilingInterfaces, because
     * appendMongodbProfilingPoints looks it up there and iterates the result without a check.
     */
    private static Map<SupportedVendor, Map<SupportedMongodbInterface, MongodbProfilingPoint>> supportedMongodbProfilingVendorSettings =
        new HashMap<SupportedVendor, Map<SupportedMongodbInterface, MongodbProfilingPoint>>() {
            {
                // MONGODB is the only vendor entry, so any other vendor gives no points.
                put(SupportedVendor.MONGODB, new HashMap<SupportedMongodbInterface, MongodbProfilingPoint>() {
                    {
                        // Same collection-name expression for both implementations; only the class
                        // name differs.
                        put(SupportedMongodbInterface.MONGO_DRIVER_COLLECTION,
                            new MongodbProfilingPoint("com.mongodb.MongoCollectionImpl","$0.getNamespace().getCollectionName()"));
                        put(SupportedMongodbInterface.MONGO_DRIVER_SYNC_COLLECTION,
                            new MongodbProfilingPoint("com.mongodb.client.internal.MongoCollectionImpl","$0.getNamespace().getCollectionName()"));
                    }
                });
            }
        };

    /**
     * Adds one ProfilingPoint to command for each interface configured for vendor. Each point
     * carries every method from that interface's list, with threshold and hasStackTrace copied
     * onto it. For MONGODB this gives 2 points of 37 methods each, and each method gets 3
     * attributes.
     */
    private static void appendMongodbProfilingPoints(SupportedVendor vendor, int threshold, ProfileCommand.Builder command, boolean hasStackTrace) {
        if(command == null) {
            return;
        }

        // An unknown vendor gets no settings map, so the Optional stays empty and the command is
        // left without points rather than failing.
        Optional.ofNullable(supportedMongodbProfilingVendorSettings.get(vendor)).ifPresent(
                settings -> settings.forEach((itf, setting) -> {
                    // A fresh builder per interface keeps each implementation class's methods on
                    // its own point.
                    ProfilingPoint.Builder profilingPoint = ProfilingPoint.newBuilder().setThreshold(threshold);
                    profilingPoint.setClassName(setting.getImplementation());
                    profilingPoint.setStackTraceSwitch(hasStackTrace);
                    // supportedProfilingInterfaces.get(itf) is iterated directly, so this relies
                    // on every configured interface having a method list.
                    supportedProfilingInterfaces.get(itf).forEach(profiledMethodInfo -> {
                        ProfiledMethod.Builder profiledMethod = ProfiledMethod.newBuilder()
                                .setMethodName(profiledMethodInfo.getMethodInfo().getMethod())
                                .setSignature(profiledMethodInfo.getMethodInfo().getSignature());

                        // setting.getSql() is the collection-name expression from the vendor
                        // settings, not a query.
                        Attribute collectionNameAttribute = Attribute.newBuilder().setName("collectionName")
                                .setValue(setting.getSql()).build();
                        profiledMethod.addAttributes(collectionNameAttribute);

                        // The method name is wrapped in double quotes so the value is a string
                        // literal like the constant document values: insertOne becomes "insertOne"
                        // with the quotes included.
                        Attribute methodNameAttribute = Attribute.newBuilder().setName("methodName")
                                .setValue("\"".concat(profiledMethodInfo.getMethodInfo().getMethod()).concat("\"")).build();
                        profiledMethod.addAttributes(methodNameAttribute);

                        // getCoreParam() supplies either a placeholder expression such as
                        // $1.toBsonDocument(...).toJson() or a quoted constant such as
                        // "documents...".
                        Attribute documentAttribute = Attribute.newBuilder().setName("document")
                                .setValue(profiledMethodInfo.getCoreParam()).build();
                        profiledMethod.addAttributes(documentAttribute);

                        // Passing the builder, not a built message, is accepted by the generated
                        // builder API; the method is finalized when the enclosing command is
                        // built.
                        profilingPoint.addProfiledMethods(profiledMethod);
                    });
                    // The point is added only after all its methods are attached, so each point is
                    // complete when it joins the command.
                    command.addProfilingPoints(profilingPoint);
       }));
    }

    /**
     * @param profileCommand profileCommand
     * @return list
     */
    @Override
    public List<ProfilingPoint> getProfilingPointsList(ProfileCommand profileCommand) {
        // The threshold is cast to int and reused for the command and every point, so all share
        // one value.
        int threshold = (int)profileCommand.getThreshold();
        boolean hasStackTrace = profileCommand.getStackTraceSwitch();
        SupportedVendor vendor = profileCommand.getVendor();
        // The type and threshold set on this new command are dropped when only its points list is
        // returned; the input command is never modified.
        ProfileCommand.Builder command = ProfileCommand.newBuilder()
                .setType(ProfileType.CPU_NOSQL_METHOD_MONGODB).setThreshold(threshold);

        // command is always non-null here, so appendMongodbProfilingPoints always proceeds to the
        // vendor lookup.
        appendMongodbProfilingPoints(vendor, threshold, command, hasStackTrace);

        // Building the command freezes all nested point builders; the caller receives only the
        // list of points.
        return command.build().getProfilingPointsList();
    }
}
