// Stand-in for the OCR SDK's TemplatingClass: the processor groups that classify a document and
// the ones that read it once classified; either may be null.
package com.microblink.entities.recognizers.templating;

public class TemplatingClass {

    private final ProcessorGroup[] classificationProcessorGroups;
    private final ProcessorGroup[] nonClassificationProcessorGroups;

    public TemplatingClass(ProcessorGroup[] classificationProcessorGroups,
                           ProcessorGroup[] nonClassificationProcessorGroups) {
        this.classificationProcessorGroups = classificationProcessorGroups;
        this.nonClassificationProcessorGroups = nonClassificationProcessorGroups;
    }

    public ProcessorGroup[] getClassificationProcessorGroups() {
        return classificationProcessorGroups;
    }

    public ProcessorGroup[] getNonClassificationProcessorGroups() {
        return nonClassificationProcessorGroups;
    }
}
