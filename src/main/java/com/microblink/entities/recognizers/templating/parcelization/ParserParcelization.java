/*
 * Stores where a parser sits inside a templating class as a path of indices (classification flag,
 * processor group, processor, and position in a ParserGroupProcessor's parser list) so the path
 * can cross an Android Parcel and later be resolved back to the parser object. The constructor
 * searches the classification groups first, then the non-classification ones, and keeps the first
 * identity match. getParser follows the same indices through whatever templating class it is
 * given. The parser index is written after the base class fields, and the Parcel constructor reads
 * them back in that same order.
 */
package com.microblink.entities.recognizers.templating.parcelization;

import android.os.Parcel;

import com.microblink.entities.parsers.Parser;
import com.microblink.entities.processors.Processor;
import com.microblink.entities.processors.parserGroup.ParserGroupProcessor;
import com.microblink.entities.recognizers.templating.ProcessorGroup;
import com.microblink.entities.recognizers.templating.TemplatingClass;

public final class ParserParcelization extends ProcessorParcelization {

    public static final Creator<ParserParcelization> CREATOR
            = new Creator<ParserParcelization>() {
        @Override
        public ParserParcelization createFromParcel(Parcel in) {
            return new ParserParcelization(in);
        }

        @Override
        public ParserParcelization[] newArray(int size) {
            return new ParserParcelization[size];
        }
    };

    /**
     * Stays -1 until locateParser finds a match; an instance built from a parser either holds a
     * real index or was never created, because the constructor throws.
     */
    private int parserIndex = - 1;

    private <T extends Parser> T getParserFrom(ProcessorGroup[] processorGroups) {
        if(processorGroups == null) {
            throw new IllegalArgumentException("This ParserParcelization is not compatible with given TemplatingClass");
        }
        // The stored indices are applied as they are, so the given groups must have the same
        // layout as the ones searched at construction, or the lookup lands on another processor or
        // runs out of bounds.
        Processor processor = processorGroups[groupIndex].getProcessors()[processorIndex];
        if(!(processor instanceof ParserGroupProcessor)) {
            throw new IllegalArgumentException("This ParserParcelization is not compatible with given TemplatingClass");
        }
        // The cast to T is unchecked; the caller chooses the parser type it expects.
        return (T) ((ParserGroupProcessor) processor).getParsers()[parserIndex];
    }

    private boolean locateParser(Parser parser, ProcessorGroup[] presentGroups) {
        if(presentGroups == null) {
            return false;
        }
        for (int i = 0; i < presentGroups.length; i++) {
            Processor[] processors = presentGroups[i].getProcessors();
            for (int j = 0; j < processors.length; j++) {
                if(processors[j] instanceof ParserGroupProcessor) {
                    Parser[] parsers = ((ParserGroupProcessor) processors[j]).getParsers();
                    for (int k = 0; k < parsers.length; k++) {
                        // The comparison is by identity, so an equal but distinct parser does not
                        // match, and scan order decides ties, e.g. group 0, processor 2, parser 1
                        // wins over any hit in group 1.
                        if(parser == parsers[k]) {
                            groupIndex = i;
                            processorIndex = j;
                            parserIndex = k;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public final <T extends Parser> T getParser(TemplatingClass templatingClass) {
        if(classification) {
            return getParserFrom(templatingClass.getClassificationProcessorGroups());
        } else {
            return getParserFrom(templatingClass.getNonClassificationProcessorGroups());
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(parserIndex);
    }

    public ParserParcelization(Parser parser, TemplatingClass templatingClass) {
        // The implicit super() leaves the base indices at -1 until locateParser fills them;
        // classification groups are tried first, so a parser present in both sets records
        // classification as true.
        if(locateParser(parser, templatingClass.getClassificationProcessorGroups())) {
            this.classification = true;
        } else if(locateParser(parser, templatingClass.getNonClassificationProcessorGroups())){
            this.classification = false;
        } else {
            throw new IllegalStateException("Unable to find parser within any parser group processor within any"
                    + " processor group within given templating class!");
        }
    }

    private ParserParcelization(Parcel in) {
        super(in);
        this.parserIndex = in.readInt();
    }
}
