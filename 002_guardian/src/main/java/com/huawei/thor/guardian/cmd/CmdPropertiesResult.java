/*
 * Loads command output as Java properties, one key=value per line, into a Properties object. Null
 * output gives an empty object, and a read error is logged and whatever was loaded so far is
 * returned.
 */
package com.huawei.thor.guardian.cmd;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CmdPropertiesResult implements CmdResultParser<Properties> {
    private static final Logger log = LoggerFactory.getLogger(CmdPropertiesResult.class);

    @Override
    public Properties parse(String result) {
        Properties properties = new Properties();
        if (result != null) {
            try (Reader reader = new StringReader(result)) {
                properties.load(reader);
            } catch (IOException e) {
                log.error("failed to parse properties. stack trace : ", e);
            }
        }
        return properties;
    }
}
