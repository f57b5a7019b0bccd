/*
 * Sends FHIR Bundle messages to the Kafka topic named by kafka.topic.name.events and consumes from
 * the topic named by kafka.topic.name.ack, using schema-registry JSON Schema serializers. The
 * consumer, producer, handler and worker are static fields shared by every instance, built when
 * the class loads. A background worker thread polls the consumer and hands each batch to a
 * handler. mpiProducer sends asynchronously, writes an audit row for the outcome, and rebuilds the
 * producer on demand. reincialitzarClient stops both sides, waits one poll interval and rebuilds
 * them.
 */
package rci.ciutadans.mpi.kafka;

import com.bea.sgen.util.Utils;

import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.UsuariVO;

import io.confluent.kafka.serializers.json.KafkaJsonSchemaDeserializer;
import io.confluent.kafka.serializers.json.KafkaJsonSchemaSerializer;

import java.time.Duration;
import java.util.Collections;
import java.util.Properties;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.errors.RecordDeserializationException;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.apache.log4j.Logger;

import rci.ciutadans.mpi.AuditarMPI;
import rci.ciutadans.mpi.Utils.PropietatsUtils;
import rci.ciutadans.mpi.fhir.model.Bundle;
import rci.ciutadans.mpi.fhir.model.MessageHeader;

/**
 * Cliente Kafka para envio y recepción de mensajes
 */
public class ClientKafkaMPI {
    private final static Logger icamLog = Logger.getLogger(ClientKafkaMPI.class);

    /**
     * Stop flag shared by all workers. It is volatile so a change made by shutdown on another
     * thread is seen by the poll loop; each worker also has its own running flag so that a
     * replaced worker can be stopped alone.
     */
    private static volatile boolean keepConsuming = true;
    private static IConsumidorHandler<String, Bundle> _recordsHandler = null;
    private static KafkaProducer<String, Bundle> producer = null;
    private static Properties producerAppProps = null;
    private static Properties consumerAppProps = null;
    private static Consumer<String, Bundle> _consumer = null;
    private static ConsumerMPIWorker _worker = null;

    static {
        inicialitzacioConsumer();
        inicialitzacioProducer(false);
    }

    /**
     * shutdown sets keepConsuming to false, which ends the current worker's loop once its poll
     * returns. Sleeping one poll interval gives it that time before the flag is raised again, and
     * inicialitzacioConsumer also clears the old worker's own running flag.
     */
    public void reincialitzarClient(){
        shutdown();
        int seconds;
        try{
            // A missing or non-numeric value, such as "abc" or an absent key, makes this throw and
            // falls back to 10 seconds.
            seconds = Integer.parseInt(consumerAppProps.getProperty("poll.interval.seconds"));
        }
        catch (Exception ex){
            seconds = 10;
        }
        try {Thread.sleep(seconds * 1000);} catch (InterruptedException ignored) {}
        keepConsuming = true;

        // Here the producer is rebuilt with carregaPropietatsBD set to true, unlike the false
        // passed at class load.
        inicialitzacioProducer(true);
        inicialitzacioConsumer();
    }

    protected static void inicialitzacioConsumer(){
        try{
            consumerAppProps = PropietatsUtils.obtenirPropietatsCarregades();
            afegirPropietatsObligatories(consumerAppProps);
            // The consumer is given deserializer classes while the producer is given class names;
            // Kafka configuration accepts either form.
            consumerAppProps.put("key.deserializer", StringDeserializer.class);
            consumerAppProps.put("value.deserializer", KafkaJsonSchemaDeserializer.class);
            // kafka.topic.name is overwritten with the ack topic, while the subscription itself
            // reads kafka.topic.name.ack directly.
            consumerAppProps.setProperty("kafka.topic.name", consumerAppProps.getProperty("kafka.topic.name.ack"));

            String server = consumerAppProps.getProperty("bootstrap.servers");
            String group = consumerAppProps.getProperty("group.id");
            icamLog.debug("server:"+server);
            icamLog.debug("group :"+group);

            _consumer = new KafkaConsumer<String, Bundle> (consumerAppProps);

            _recordsHandler = new ConsumidorMissatgeRespostaHandler<Bundle>();

            // Stops the previous worker through its own flag, so only the new thread keeps
            // polling; the old one exits after its current poll.
            if (_worker != null)
                _worker.running = false;
            ConsumerMPIWorker consumerWorker = new ConsumerMPIWorker();
            _worker = consumerWorker;

            new Thread(consumerWorker).start();
            // Each initialisation registers one more shutdown hook. On JVM exit, each hook calls
            // shutdown on its worker, which wakes a blocked poll.
            Runtime.getRuntime().addShutdownHook(new Thread(consumerWorker::shutdown));
            icamLog.info("[ClientKafkaMPI] Consumidor Kafka inicializado!");
        }
        catch(Exception e){
            // Errors are only logged. The static fields keep whatever was assigned before the
            // failure, and mpiProducer detects a missing producer by checking for null.
            e.printStackTrace();
            icamLog.error("[ClientKafkaMPI] No se ha podido crear el Consumidor Kafka!");
        }
    }

    protected static void inicialitzacioProducer(boolean carregaPropietatsBD){
        try {
            producerAppProps = PropietatsUtils.obtenirPropietatsCarregades(carregaPropietatsBD);
            // Añadir propiedades obligatorias
            afegirPropietatsObligatories(producerAppProps);
            // Cambiar topic
            producerAppProps.setProperty("kafka.topic.name", producerAppProps.getProperty("kafka.topic.name.events"));
            // Añadir propiedades del productor
            producerAppProps.put("key.serializer", StringSerializer.class.getName());
            producerAppProps.put("value.serializer", KafkaJsonSchemaSerializer.class.getName());

            producer = new KafkaProducer<String, Bundle>(producerAppProps);
            icamLog.info("[ClientKafkaMPI] Productor Kafka inicializado!");
        }
        catch(Exception e){
            e.printStackTrace();
            icamLog.error("[ClientKafkaMPI] No se ha podido crear el Productor Kafka!");
        }
    }

    private static class ConsumerMPIWorker implements Runnable {
        private final static Logger log = Logger.getLogger(ConsumerMPIWorker.class);
        /**
         * Captures the consumer present when the worker is built, so a later reinitialisation does
         * not redirect this worker to the new consumer.
         */
        private final Consumer<String, Bundle> consumer = _consumer;
        private volatile boolean running = true;

        @Override
        public void run() {
            try {
                if(_consumer == null){
                    inicialitzacioConsumer();
                    if(_consumer == null)
                        throw new Exception("Consumidor no inicializado");
                }

                int seconds;
                try{
                    seconds = Integer.parseInt(consumerAppProps.getProperty("poll.interval.seconds"));
                }
                catch (Exception ex){
                    seconds = 10;
                }

                ConsumerRecords<String, Bundle> consumerRecords;

                try {
                    consumer.subscribe(Collections.singletonList(consumerAppProps.getProperty("kafka.topic.name.ack")));

                    while (keepConsuming && running) {
                        synchronized (this) {
                            try {
                                // A record that cannot be deserialized is logged and passed over,
                                // as every later poll would fail on it again. Any other failed
                                // poll or handler call is logged, followed by a wait of one poll
                                // interval unless the worker is stopping; the loop then continues
                                // until the worker is stopped.
                                consumerRecords = consumer.poll(Duration.ofSeconds(seconds));
                                if (consumerRecords.count() > 0)
                                    log.debug("consumerRecords:" + consumerRecords.count());
                                // The handler receives every batch, including an empty one from a
                                // poll that timed out with no records.
                                _recordsHandler.process(consumerRecords);
                            } catch (RecordDeserializationException ex) {
                                ex.printStackTrace();
                                consumer.seek(ex.topicPartition(), ex.offset() + 1);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                if (keepConsuming && running)
                                    Thread.sleep(seconds * 1000);
                            }
                        }
                    }
                }
                finally {
                    // Runs however the loop ends, including after a wakeup or a stop flag.
                    consumer.close();
                }
            } catch (Exception ex) {ex.printStackTrace();}
        }

        /**
         * wakeup makes a poll blocked in the loop throw WakeupException. The general catch then
         * sees keepConsuming false and skips the sleep, and the loop exits so the consumer is
         * closed.
         */
        public void shutdown() {
            keepConsuming = false;
            consumer.wakeup();
        }
    }

    /**
     * Only the producer is closed here. The consumer worker stops by itself once its poll returns
     * and it sees keepConsuming false.
     */
    public void shutdown() {
        keepConsuming = false;
        if(producer != null)
            producer.close();
    }

    /**
     * Metodo para enviar mensajes utilizando Kafka Producer
     */
    public void mpiProducer(Bundle dadesEnviar, String id, UsuariVO dadesUsuari, String nic) throws Exception {
        // A null bundle or an empty id sends nothing, writes no audit row and raises no error.
        if(dadesEnviar == null || Utils.isEmpty(id)) return; //no se han enviado datos -> pasamos

        // Rebuilds the producer when construction at class load failed. If the rebuild also fails,
        // the error is thrown to the caller.
        if( producer == null){
            inicialitzacioProducer(true); //Iniciamos producer
            if(producer == null){
                icamLog.error("Productor no inicializado");
                throw new Exception("Productor no inicializado");
            }
        }
        // Expects the first bundle entry to hold a MessageHeader with an event coding. Otherwise
        // the cast or lookup fails here, before any audit row is written, and the exception
        // reaches the caller. The event code picks the audit type: patient-create gives P,
        // coverage-create gives C, and anything else gives A.
        MessageHeader mh = (MessageHeader) dadesEnviar.getEntry().get(0).getResource();
        AuditarMPI aud;
        if(mh.getEventCoding().getCode().equals("patient-create")){
            aud = new AuditarMPI("P");
        } else if (mh.getEventCoding().getCode().equals("coverage-create")){
            aud = new AuditarMPI("C");
        }
        else {
            aud = new AuditarMPI("A");
        }

        try {
            icamLog.debug("Enviant " + id);
            //Creamos registro ("topic", "id", "valor")
            ProducerRecord<String, Bundle> record = new ProducerRecord<String, Bundle>
                    (producerAppProps.getProperty("kafka.topic.name.events"), id, dadesEnviar);
            // Header values come from properties and are encoded with the platform default
            // charset. A missing MPIVersion or Source property throws here, and the catch below
            // audits that as E001.
            record.headers().add("MPIVersion", producerAppProps.getProperty("MPIVersion").getBytes());
            record.headers().add("Source", producerAppProps.getProperty("Source").getBytes());

            //Enviamos registro
            producer.send(record, (recordMetadata, e) -> {
                // The callback runs on the producer's I/O thread once the broker answers or the
                // send fails, so its audit row may be written after mpiProducer has returned. Code
                // 1 marks a send that is still awaiting acknowledgement.
                if (e == null) {
                    icamLog.debug("Correcte! ");
                    aud.inserta_auditoria_MPI(dadesUsuari, "1", "Enviament correcte. Esperant ACK.", dadesEnviar.toString(), null, id);
                } else {
                    aud.inserta_auditoria_MPI(dadesUsuari, "E001", "Error en l'enviament a la cua Kafka", dadesEnviar.toString(), e.getMessage(), id);
                    icamLog.error("Error send producer: " + e.getMessage());
                    e.printStackTrace();
                }
            });
        }
        catch (Exception ex){
            ex.printStackTrace();
            // Failures thrown synchronously, such as a missing header property or an exception
            // from send itself, are audited with the same E001 code and are not rethrown.
            aud.inserta_auditoria_MPI(dadesUsuari, "E001", "Error en l'enviament a la cua Kafka", dadesEnviar.toString(), ex.getMessage(), id);
        }
    }

    /**
     * Applied to both consumer and producer properties. The serializer uses the latest schema
     * already registered instead of registering its own and works to JSON Schema draft 6. Payloads
     * that do not match the schema fail, unknown properties fail deserialization, and dates are
     * written as ISO-8601.
     */
    private static void afegirPropietatsObligatories(Properties props){
        props.put("auto.register.schemas", "false");
        props.put("use.latest.version", "true");
        props.put("json.schema.spec.version", "draft_6");
        props.put("json.fail.invalid.schema", "true");
        props.put("json.fail.unknown.properties", "true");
        props.put("json.write.dates.iso8601", "true");
    }

}
