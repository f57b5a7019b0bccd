/*
 * STAND-IN for Confluent's KafkaJsonSchemaSerializer (Confluent's own repository, not on Maven
 * Central). It writes the value as JSON with Jackson in Confluent's framing: magic byte 0, a
 * 4-byte schema id, then the JSON. No Schema Registry is consulted: the id is the one given in
 * the setting "schema.id" (0 when absent), as with auto.register.schemas=false.
 */
package io.confluent.kafka.serializers.json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.nio.ByteBuffer;
import java.util.Map;

import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Serializer;

public class KafkaJsonSchemaSerializer<T> implements Serializer<T> {

    private final ObjectMapper mapper = new ObjectMapper()
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
    private int schemaId = 0;

    @Override
    public void configure(Map<String, ?> configs, boolean isKey) {
        Object id = configs.get("schema.id");
        if (id != null) {
            schemaId = Integer.parseInt(id.toString());
        }
    }

    @Override
    public byte[] serialize(String topic, T data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] json = mapper.writeValueAsBytes(data);
            return ByteBuffer.allocate(5 + json.length).put((byte) 0).putInt(schemaId).put(json).array();
        } catch (Exception e) {
            throw new SerializationException("Error serializing JSON message", e);
        }
    }

    @Override
    public void close() {
    }
}
