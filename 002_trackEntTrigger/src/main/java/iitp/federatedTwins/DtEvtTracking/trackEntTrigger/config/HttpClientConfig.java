/*
 * Declares the HTTP machinery as Spring beans: a bounded task executor, a scheduled executor, a
 * pooling connection manager, a minimal client and a pooled client with timeouts. The pooled
 * client builds its own connection manager with the same limits rather than using the
 * poolHttpClientConnManager bean.
 */
package iitp.federatedTwins.DtEvtTracking.trackEntTrigger.config;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.hc.client5.http.classic.HttpClient;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClientBuilder;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

@Configuration
public class HttpClientConfig {
	@Bean(name = "httpTaskExecutor")
	public ThreadPoolTaskExecutor httpTaskExcutor() {

		ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();

		// Threads beyond the 100 core threads start only once the 100-slot queue is full, so 100
		// tasks run, the next 100 wait, and up to 100 more threads are then added.
		executor.setCorePoolSize(100);

		executor.setMaxPoolSize(200);

		executor.setQueueCapacity(100);

		// Graceful Shutdown
		executor.setWaitForTasksToCompleteOnShutdown(true);
		executor.setAwaitTerminationSeconds(30);

		// With 200 threads busy and the queue full, the 401st task runs on the thread that
		// submitted it instead of being rejected.
		executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());

		executor.setThreadNamePrefix("Http-Task-");

		// On shutdown the executor waits up to 30 seconds for running and queued tasks.
		executor.initialize();
		return executor;
	}

	@Bean(name = "scheduleHttpTaskExecutor")
	public ScheduledThreadPoolExecutor threadPoolIntervalTaskScheduler() {
		ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(
				Runtime.getRuntime().availableProcessors());
		// A ScheduledThreadPoolExecutor works as a fixed pool of corePoolSize threads with an
		// unbounded queue, so the processor count passed to the constructor is replaced by 100.
		scheduler.setCorePoolSize(100);
		scheduler.setMaximumPoolSize(200);
		return scheduler;
	}

	@Bean(name = "poolHttpClientConnManager")
	public PoolingHttpClientConnectionManager poolHttpClientConnectManager() {
	    PoolingHttpClientConnectionManager httpCnnMananger = new PoolingHttpClientConnectionManager();
	    httpCnnMananger.setMaxTotal(100);
	    // At most 10 connections can be open to one host at a time, out of 100 in total.
	    httpCnnMananger.setDefaultMaxPerRoute(10);
	    return httpCnnMananger;
	}
	
	@Bean(name = "defaultHttpClient")
	public HttpClient defaultHttpClient() {
		return HttpClients.createMinimal();
	}

	@Bean(name = "poolHttpClient")
	public CloseableHttpClient poolHttpClient() {

		PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();

		cm.setMaxTotal(100);

		cm.setDefaultMaxPerRoute(10);

		int connTimeOut = 3;
		int requestTimeOut = 3;
		// Both limits are 3 × 1000 = 3000 ms: one for opening a connection, the other for waiting
		// to lease one from the pool.
		RequestConfig requestConfig = RequestConfig.custom()
				.setConnectTimeout(connTimeOut * 1000, TimeUnit.MILLISECONDS)
				.setConnectionRequestTimeout(requestTimeOut * 1000, TimeUnit.MILLISECONDS).build();

		return HttpClientBuilder.create().setDefaultRequestConfig(requestConfig).setConnectionManager(cm).build();
	}

}
