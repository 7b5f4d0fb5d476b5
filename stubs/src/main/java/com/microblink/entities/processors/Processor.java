// Stand-in for the OCR SDK's Processor: a step of a templating recognizer (type only).
package com.microblink.entities.processors;

public abstract class Processor {
}
