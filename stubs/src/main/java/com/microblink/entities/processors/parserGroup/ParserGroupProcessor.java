// Stand-in for the OCR SDK's ParserGroupProcessor: a processor that runs a group of parsers.
package com.microblink.entities.processors.parserGroup;

import com.microblink.entities.parsers.Parser;
import com.microblink.entities.processors.Processor;

public class ParserGroupProcessor extends Processor {

    private final Parser[] parsers;

    public ParserGroupProcessor(Parser... parsers) {
        this.parsers = parsers;
    }

    public Parser[] getParsers() {
        return parsers;
    }
}
