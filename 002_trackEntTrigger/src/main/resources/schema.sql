CREATE TABLE IF NOT EXISTS data_event_tracking_request_info (
	request_tracking_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	req_identifier VARCHAR(100),
	result_callback_url VARCHAR(500),
	req_tracking_cmd VARCHAR(100),
	req_trck_cmd_status VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS tracking_process_info (
	tracking_process_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	tracking_process_type VARCHAR(50),
	trck_prc_idtifier VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS tracking_detector_proc_info (
	detector_proc_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	tracking_result_value TEXT
);

CREATE TABLE IF NOT EXISTS event_occured_info (
	event_occured_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	event_occured_time DATETIME,
	event_transmitted_status VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS event_transmission_result_info (
	event_transmission_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	request_tracking_id INT,
	tracking_process_id INT,
	detector_proc_id INT,
	event_occured_id INT,
	event_transmission_status VARCHAR(10),
	transmission_time VARCHAR(30),
	transmission_url VARCHAR(500),
	transmission_param TEXT,
	transmission_resp_code VARCHAR(200),
	transmission_resp_msg TEXT
);
