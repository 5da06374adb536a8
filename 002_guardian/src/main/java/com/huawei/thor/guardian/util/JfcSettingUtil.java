/*
 * Builds a JFR settings file for one recording and returns the option fragment that points at it.
 * prepareRecordingSetting forms the target path from the recording data directory and the "name"
 * option, and rejects paths that leave that directory. It then parses the bundled /profile.jfc
 * template with DTDs and entity expansion turned off. parametersFilling rewrites event settings
 * from the request through XPath lookups, and the document is written out indented with rw-r--r--
 * permissions. Checked failures become a GuardianException.
 */
package com.huawei.thor.guardian.util;

import com.huawei.thor.guardian.cmd.CmdParameter;
import com.huawei.thor.guardian.exception.GuardianErrorCode;
import com.huawei.thor.guardian.exception.GuardianException;
import com.huawei.thor.guardian.message.RecordingStartRequest;
import com.huawei.thor.guardian.recording.RecordingTransfer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Properties;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * jfc 文件处理工具类
 */
public class JfcSettingUtil {
    private static final Logger log = LoggerFactory.getLogger(JfcSettingUtil.class);

    /**
     * prepare Recording Setting
     * @param request
     * @param options
     * @return String
     */
    public static String prepareRecordingSetting(RecordingStartRequest request, String options) {
        // The directory and name are joined without adding a separator. For example, name=rec1
        // gives the directory string followed by "rec1.jfc".
        String settingPath = RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR + CmdParameter.parseOption(options, "name")
                + ".jfc";
        try {
            Path baseDir = Paths.get(RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR).toAbsolutePath().normalize();
            Path settingFile = Paths.get(settingPath).toAbsolutePath().normalize();
            // Both paths are made absolute and normalized before the check. A name such as
            // "../../x" resolves outside the base directory, and a name that resolves to the
            // directory itself is also rejected. In both cases the IOException ends up as a
            // GuardianException.
            if (!settingFile.startsWith(baseDir) || settingFile.equals(baseDir)) {
                throw new IOException("invalid recording setting path: " + settingPath);
            }
            final Properties properties = new Properties();
            // The XML feature names used below are looked up by key in common.properties, not
            // written as constants here.
            try (InputStream stream = JfcSettingUtil.class.getResourceAsStream("/common.properties")) {
                properties.load(stream);
            }

            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // Secure processing, the property-named feature and disabled entity expansion together
            // stop the template parse from resolving external content.
            documentBuilderFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            documentBuilderFactory.setFeature(properties.getProperty("disallow-doctype-decl-info"), true);
            documentBuilderFactory.setExpandEntityReferences(false);

            DocumentBuilder docBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = docBuilder.parse(JfcSettingUtil.class.getResourceAsStream("/profile.jfc"));

            // The template is changed in memory before it is serialized, so the bundled resource
            // itself stays unchanged.
            parametersFilling(request, document);

            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            // The output property key comes from common.properties and is set to an indent of 4.
            transformer.setOutputProperty(properties.getProperty("indent-amount-info"), "4");
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");

            DOMSource domSource = new DOMSource(document);
            // Writing to this File replaces any existing settings file with the same name.
            StreamResult streamResult = new StreamResult(new File(settingPath));
            transformer.transform(domSource, streamResult);
            // Permissions are set after the write, so they apply to the file just produced.
            Files.setPosixFilePermissions(Paths.get(settingPath), PosixFilePermissions.fromString("rw-r--r--"));
        } catch (ParserConfigurationException | SAXException | IOException | XPathExpressionException
                | TransformerException e) {
            // Every listed checked exception is logged with its stack trace and rethrown as one
            // GuardianException carrying the command execution failure code.
            log.error(e.getMessage(), e);
            throw new GuardianException("cannot parse settings", e, GuardianErrorCode.GUARDIAN_CMD_EXECUTION_FAILED);
        }
        // The leading space lets callers append the fragment directly to an options string.
        return " settings=" + settingPath;
    }

    /**
     * parameters Filling
     * @param request
     * @param document
     */
    private static void parametersFilling(RecordingStartRequest request, Document document)
            throws XPathExpressionException {
        // Periods and thresholds are written only for enabled groups, but the enabled flag is
        // written for every event, true or false. The thread dump interval is converted from
        // seconds to milliseconds, so 5 becomes "5000 ms".
        if (request.getThreadDumpEnabled()) {
            setPeriod(document, "jdk.ThreadDump", request.getThreadDumpIntervalInSecond() * 1000L);
        }
        enable(document, "jdk.ThreadDump", request.getThreadDumpEnabled());
        if (request.getMethodSamplingEnabled()) {
            // The sampling intervals are already in milliseconds and are passed through without
            // conversion.
            setPeriod(document, "jdk.NativeMethodSample", request.getNativeMethodSamplingIntervalInMs());
            setPeriod(document, "jdk.ExecutionSample", request.getJavaMethodSamplingIntervalInMs());
        }
        enable(document, "jdk.NativeMethodSample", request.getMethodSamplingEnabled());
        enable(document, "jdk.ExecutionSample", request.getMethodSamplingEnabled());
        if (request.getFileIOEnable()) {
            // Microseconds are multiplied by 1000 to get nanoseconds, so 20 becomes "20000 ns".
            long period = request.getFileIOIntervalInUs() * 1000L;
            setThresholdForFile(document, "jdk.FileRead", period);
            setThresholdForFile(document, "jdk.FileWrite", period);
            setThresholdForFile(document, "jdk.FileForce", period);
        }
        enable(document, "jdk.FileRead", request.getFileIOEnable());
        enable(document, "jdk.FileWrite", request.getFileIOEnable());
        enable(document, "jdk.FileForce", request.getFileIOEnable());
        if (request.getSocketIOEnable()) {
            long period = request.getSocketIOIntervalInUs() * 1000L;
            setThresholdForSocket(document, "jdk.SocketRead", period);
            setThresholdForSocket(document, "jdk.SocketWrite", period);
        }
        enable(document, "jdk.SocketRead", request.getSocketIOEnable());
        enable(document, "jdk.SocketWrite", request.getSocketIOEnable());
        // Old object sampling only has its enabled flag set, with no period or threshold.
        enable(document, "jdk.OldObjectSample", request.getOldObjectSampleEnable());
    }

    /**
     * Writes "true" or "false" as the text of the event's "enabled" setting.
     */
    private static void enable(Document document, String event, boolean isEnabled) throws XPathExpressionException {
        String xpath = "/configuration/event[@name='" + event + "']/setting[@name='enabled']";
        updateDoc(document, xpath, Boolean.toString(isEnabled));
    }

    /**
     * Appends " ms", so callers must pass milliseconds.
     */
    private static void setPeriod(Document document, String event, long period) throws XPathExpressionException {
        String xpath = "/configuration/event[@name='" + event + "']/setting[@name='period']";
        updateDoc(document, xpath, period + " ms");
    }

    /**
     * Callers pass nanoseconds, and the value is written with a " ns" suffix.
     */
    private static void setThresholdForFile(Document document, String event, long period)
            throws XPathExpressionException {
        String xpath = "/configuration/event[@name='" + event + "']/setting[@name='threshold']";
        updateDoc(document, xpath, period + " ns");
    }

    /**
     * Has the same XPath and unit as setThresholdForFile.
     */
    private static void setThresholdForSocket(Document document, String event, long period)
            throws XPathExpressionException {
        String xpath = "/configuration/event[@name='" + event + "']/setting[@name='threshold']";
        updateDoc(document, xpath, period + " ns");
    }

    /**
     * A new XPath is compiled on every call. With NODE, evaluate returns the first match or null,
     * so an event or setting missing from the template is left unchanged without any error.
     */
    private static void updateDoc(Document document, String xpath, String newValue) throws XPathExpressionException {
        XPath xPath = XPathFactory.newInstance().newXPath();
        Object endDate = xPath.compile(xpath).evaluate(document, XPathConstants.NODE);
        if (endDate instanceof Node) {
            Node endDateNode = (Node) endDate;
            endDateNode.setTextContent(newValue);
        }
    }
}
