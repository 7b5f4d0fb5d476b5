/*
 * Identifies a processor inside a templating class by a path (whether it lies in the
 * classification or non-classification groups, plus group and processor index) and carries that
 * path through an Android Parcel. The public constructor finds the processor by identity, trying
 * classification groups before non-classification ones. getProcessor resolves the stored path
 * against a templating class, which must have the same group layout. Fields are package-private so
 * ParserParcelization can extend the path, and writeToParcel and the Parcel constructor must keep
 * the same field order: flag byte, group index, processor index.
 */
package com.microblink.entities.recognizers.templating.parcelization;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.processors.Processor;
import com.microblink.entities.recognizers.templating.ProcessorGroup;
import com.microblink.entities.recognizers.templating.TemplatingClass;

public class ProcessorParcelization implements Parcelable {

    public static final Creator<ProcessorParcelization> CREATOR
            = new Creator<ProcessorParcelization>() {
        @Override
        public ProcessorParcelization createFromParcel(Parcel in) {
            return new ProcessorParcelization(in);
        }

        @Override
        public ProcessorParcelization[] newArray(int size) {
            return new ProcessorParcelization[size];
        }
    };

    /**
     * True when the path refers to getClassificationProcessorGroups, false when it refers to
     * getNonClassificationProcessorGroups.
     */
    boolean classification;
    int groupIndex = -1;
    int processorIndex = -1;

    private <T extends Processor> T getProcessorFrom(ProcessorGroup[] processorGroups) {
        if(processorGroups == null) {
            throw new IllegalArgumentException("This ProcessorParcelization is not compatible with given TemplatingClass");
        }
        // There is no bounds check, so out-of-range indices raise ArrayIndexOutOfBoundsException,
        // and the cast to T is unchecked.
        return (T) processorGroups[groupIndex].getProcessors()[processorIndex];
    }

    public final <T extends Processor> T getProcessor(TemplatingClass templatingClass) {
        if(classification) {
            return getProcessorFrom(templatingClass.getClassificationProcessorGroups());
        } else {
            return getProcessorFrom(templatingClass.getNonClassificationProcessorGroups());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByte((byte) (classification? 0x01 : 0x00)); //if true, write 1, else write 0
        out.writeInt(this.groupIndex);
        out.writeInt(this.processorIndex);
    }

    public ProcessorParcelization(Processor processor, TemplatingClass templatingClass) {
        // A processor present in both sets is recorded as classification, since that search runs
        // first.
        if(locateProcessor(processor, templatingClass.getClassificationProcessorGroups())) {
            this.classification = true;
        } else if(locateProcessor(processor, templatingClass.getNonClassificationProcessorGroups())){
            this.classification = false;
        } else {
            throw new IllegalStateException("Unable to find processor within any processor group within given templating class!");
        }
    }

    private boolean locateProcessor(Processor processor, ProcessorGroup[] presentGroups) {
        if(presentGroups == null) {
            return false;
        }
        for (int i = 0; i < presentGroups.length; i++) {
            Processor[] processors = presentGroups[i].getProcessors();
            for (int j = 0; j < processors.length; j++) {
                // Identity comparison; the first match in group-then-processor order wins.
                if(processor == processors[j]) {
                    this.groupIndex = i;
                    this.processorIndex = j;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Leaves the flag false and both indices at -1; subclasses set them themselves, as
     * ParserParcelization does through its own search.
     */
    ProcessorParcelization() {}

    ProcessorParcelization(Parcel in) {
        this.classification = in.readByte() == 0x01; // if read 1, then true, else false
        this.groupIndex = in.readInt();
        this.processorIndex = in.readInt();
    }
}
