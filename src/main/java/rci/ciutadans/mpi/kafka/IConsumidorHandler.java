/*
 * Receives one whole batch of Kafka records keyed by K with values V.
 */
package rci.ciutadans.mpi.kafka;

import org.apache.kafka.clients.consumer.ConsumerRecords;

public interface IConsumidorHandler<K, V> {
	
	public void process(ConsumerRecords<K, V> consumerRecords);

}
