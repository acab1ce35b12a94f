package app.sensor.flick

/** The device motion sensors' controller as the DI serves it ([MotionSensorMonitor]) and hands [SensorRelay]. */
interface SensorController
