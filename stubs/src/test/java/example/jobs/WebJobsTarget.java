/*
 * Runs as a separate JVM that repeats one fixed round of file, SQL, HTTP, MongoDB, Cassandra and
 * HBase calls every 100 ms, so any job watching it sees steady traffic. start launches it and
 * returns once the log shows "round 1".
 */
package example.jobs;

import com.alibaba.druid.pool.DruidDataSource;
import com.datastax.driver.core.Cluster;
import com.datastax.driver.core.Session;
import com.mchange.v2.c3p0.ComboPooledDataSource;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoCollection;
import com.zaxxer.hikari.HikariDataSource;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.commons.dbcp2.BasicDataSource;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hbase.HBaseConfiguration;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.ConnectionFactory;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Table;
import org.bson.Document;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * A separate Java program for the agent's jobs to watch. Ten rounds a second it writes and reads a
 * file, calls {@link #traced}, runs SQL through H2 and the four connection pools, sends a request to
 * a servlet in Jetty on the port of its argument, calls an in-memory MongoDB server on port + 1,
 * Cassandra on port + 2 and HBase on port + 3, where no server listens.
 */
public class WebJobsTarget {
    public static final String JDBC_URL = "jdbc:h2:mem:jobs;DB_CLOSE_DELAY=-1";

    public static final String SQL_UPDATE = "MERGE INTO item KEY(id) VALUES(?, ?)";

    public static final String SQL_QUERY = "SELECT COUNT(*) FROM item";

    public static final String CQL = "SELECT release_version FROM system.local";

    private static File file;

    private static Connection h2;

    private static List<DataSource> pools = new ArrayList<>();

    private static int port;

    private static MongoCollection<Document> mongo;

    private static Session cassandra;

    public static void main(String[] args) throws Exception {
        file = File.createTempFile("web-jobs", ".dat");
        file.deleteOnExit();
        port = Integer.parseInt(args[0]);
        setUp();
        for (int round = 1; ; round++) {
            round(round);
            // Every tenth round also asks for a collection.
            if (round % 10 == 0) {
                System.gc();
            }
            Thread.sleep(100);
        }
    }

    private static void setUp() throws Exception {
        h2 = DriverManager.getConnection(JDBC_URL);
        h2.createStatement().execute("CREATE TABLE item(id INT PRIMARY KEY, name VARCHAR(20))");

        DruidDataSource druid = new DruidDataSource();
        druid.setUrl(JDBC_URL);
        ComboPooledDataSource c3p0 = new ComboPooledDataSource();
        c3p0.setJdbcUrl(JDBC_URL);
        BasicDataSource dbcp = new BasicDataSource();
        dbcp.setUrl(JDBC_URL);
        HikariDataSource hikari = new HikariDataSource();
        hikari.setJdbcUrl(JDBC_URL);
        pools.addAll(Arrays.asList(druid, c3p0, dbcp, hikari));

        Server jetty = new Server(new InetSocketAddress("127.0.0.1", port));
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/jobs");
        context.addServlet(Hello.class, "/servlet");
        jetty.setHandler(context);
        jetty.start();

        MongoServer mongoServer = new MongoServer(new MemoryBackend());
        mongoServer.bind("127.0.0.1", port + 1);
        mongo = MongoClients.create("mongodb://127.0.0.1:" + (port + 1)).getDatabase("jobs").getCollection("items");

        // newSession does not connect: every call tries to and fails
        cassandra = Cluster.builder().addContactPoint("127.0.0.1").withPort(port + 2).build().newSession();

        // HBase on port + 3, where no ZooKeeper listens: each get fails after about 2 s, so it runs
        // on its own thread
        Configuration hbase = HBaseConfiguration.create();
        hbase.set("hbase.zookeeper.quorum", "127.0.0.1");
        hbase.set("hbase.zookeeper.property.clientPort", String.valueOf(port + 3));
        hbase.set("hbase.client.retries.number", "1");
        hbase.set("zookeeper.recovery.retry", "0");
        hbase.set("hbase.client.operation.timeout", "1000");
        Table table = ConnectionFactory.createConnection(hbase).getTable(TableName.valueOf("jobs"));
        Thread hbaseCalls = new Thread(() -> {
            while (true) {
                try {
                    table.get(new Get("row".getBytes(StandardCharsets.UTF_8)));
                } catch (IOException expected) {
                    // no HBase server
                }
            }
        }, "hbase-calls");
        hbaseCalls.setDaemon(true);
        hbaseCalls.start();
    }

    static void round(int round) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[100]);
        }
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(new byte[100]);
        }
        traced(round);
        try (PreparedStatement statement = h2.prepareStatement(SQL_UPDATE)) {
            // Ids stay within 0 to 9, so the MERGE overwrites existing rows instead of growing the
            // table; round 13, for example, rewrites id 3 with "name13".
            statement.setInt(1, round % 10);
            statement.setString(2, "name" + round);
            statement.executeUpdate();
        }
        try (Statement statement = h2.createStatement()) {
            statement.executeQuery(SQL_QUERY).close();
        }
        for (DataSource pool : pools) {
            try (Connection connection = pool.getConnection()) {
                connection.isValid(1);
            }
        }
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/jobs/servlet").openConnection();
        // a new socket each round, so an open comes after any job's start
        http.setRequestProperty("Connection", "close");
        try (InputStream in = http.getInputStream()) {
            in.readAllBytes();
        }
        mongo.insertOne(new Document("round", round));
        mongo.find(new Document("round", round)).first();
        try {
            cassandra.execute(CQL);
        } catch (RuntimeException expected) {
            // no Cassandra server
        }
        System.out.println("round " + round);
    }

    /**
     * Reaches {@link Legacy}, whose initialization failed.
     */
    static int traced(int round) {
        // The first call fails with ExceptionInInitializerError, because parseInt throws while
        // Legacy is initialized. Later calls fail with NoClassDefFoundError. Both are
        // LinkageErrors, so every call returns round.
        try {
            return Legacy.value(round);
        } catch (LinkageError expected) {
            return round;
        }
    }

    public static class Hello extends HttpServlet {
        @Override
        protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
            response.getWriter().print("hello");
        }
    }

    /**
     * Starts the program in a new JVM with the test class path, its output in the log file, and
     * waits until it runs its rounds.
     */
    public static Process start(File log, int port) throws Exception {
        List<String> command = Arrays.asList(System.getProperty("java.home") + "/bin/java",
            "-cp", System.getProperty("java.class.path"), WebJobsTarget.class.getName(), String.valueOf(port));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
        long end = System.currentTimeMillis() + 60_000;
        while (!new String(Files.readAllBytes(log.toPath())).contains("round 1")) {
            if (System.currentTimeMillis() > end) {
                process.destroyForcibly();
                throw new IllegalStateException("the program did not start, see " + log);
            }
            Thread.sleep(100);
        }
        return process;
    }
}
