/*
 * STAND-IN for Confluent's KafkaJsonSchemaDeserializer (Confluent's own repository, not on Maven
 * Central). It reads Confluent's framing (magic byte 0, 4-byte schema id, JSON) with Jackson. As
 * the real one does without "json.value.type", the value comes back as plain JSON objects
 * (LinkedHashMap, ArrayList ...); with that setting, as that class.
 */
package io.confluent.kafka.serializers.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.Map;

import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Deserializer;

public class KafkaJsonSchemaDeserializer<T> implements Deserializer<T> {

    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private Class<?> type = Object.class;

    @Override
    public void configure(Map<String, ?> configs, boolean isKey) {
        Object t = configs.get("json.value.type");
        try {
            if (t instanceof Class) {
                type = (Class<?>) t;
            } else if (t != null) {
                type = Class.forName(t.toString());
            }
        } catch (ClassNotFoundException e) {
            throw new SerializationException("Unknown json.value.type " + t, e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T deserialize(String topic, byte[] data) {
        if (data == null) {
            return null;
        }
        if (data.length < 5 || data[0] != 0) {
            throw new SerializationException("Unknown magic byte!");
        }
        try {
            return (T) mapper.readValue(Arrays.copyOfRange(data, 5, data.length), type);
        } catch (Exception e) {
            throw new SerializationException("Error deserializing JSON message", e);
        }
    }

    @Override
    public void close() {
    }
}
