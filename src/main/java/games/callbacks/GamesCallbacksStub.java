/*
 * Receives Binder transactions on a callback interface, reads each call's arguments from the
 * incoming parcel and, for seven transaction codes, passes them to a typed handler that completes
 * the object supplied at construction. The int `kind` decides which handler acts: each handler
 * first compares it with its own value and returns without effect otherwise, so one instance
 * serves exactly one of kinds 0 to 6. Kinds 0 to 5 treat `target` as a ResultTask and either set a
 * result built from the returned DataHolder or status code, or fail it through
 * ScreenControllerApi28.failWithStatus; kind 6 treats it as a ClientSession. onDataBuffer and
 * onHolderResult leave the holder open when they pass it on inside a success result, while the
 * other handlers, and the failure branches of those two, close it before returning. onTransact
 * writes a no-exception reply for every code it lists, handled or not, and returns false for any
 * other code.
 */
package games.callbacks;

import compat.InsetsAnimationState;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import games.ScreenControllerApi28;
import games.ArrayResult;
import games.GamesResult;

import buffer.DataHolderBuffer;
import entry.ParcelableEntry;
import wrapper.DataBufferWrapper;
import statusinfo.ParcelableStatusInfo;
import result.BufferWrapper;
import result.DataBufferResult;
import result.IndexedDataBuffer;
import result.ResultAdapter;
import details.ParcelableDetails;
import binder.BinderStub;
import session.ClientSession;
import api.StatusResult;
import parcelutil.ParcelUtils;
import value.ParcelableValue;
import tasks.ResultTask;

/**
 * The single Binder endpoint for one pending call: the constructor fixes both the kind and the
 * object to complete, and neither field changes afterwards, so a different kind of call needs a
 * new instance.
 */
public final class GamesCallbacksStub extends BinderStub implements GamesCallbacks {
    // Selects which of the callbacks this instance reacts to.
    public final int kind;
    /**
     * A ResultTask for kinds 0 to 5 and a ClientSession for kind 6. Handlers cast it without
     * checking, so pairing a kind with the wrong target type surfaces as a ClassCastException only
     * when the matching callback arrives, not at construction.
     */
    public final Object target;

    /**
     * The descriptor string passed to BinderStub names the remote interface that these
     * transactions belong to. `i` and `obj` go straight into the final fields with no validation,
     * so the caller is responsible for a consistent kind and target pair.
     */
    public GamesCallbacksStub(int i, Object obj) {
        super("com.google.android.gms.games.internal.IGamesCallbacks", 1);
        this.kind = i;
        this.target = obj;
    }

    /**
     * This and the following legacy callbacks have empty bodies, so a call to any of them leaves
     * the target untouched; none of the transaction codes in onTransact reaches them.
     */
    public final void onLegacyCode(int i) {
    }

    public final void onLegacyDataBuffer(DataHolder dataHolder) {
    }

    public final void onLegacyEmptySignal() {
    }

    public final void onLegacyMultiData(DataHolder dataHolder, String str, ParcelableValue parcelable, ParcelableValue parcelable2, ParcelableValue parcelable3) {
    }

    public final void onLegacySingleDataBuffer(DataHolder dataHolder) {
    }

    public final void onLegacyUnusedBuffer(DataHolder dataHolder) {
    }

    public final void onLegacyWithData(DataHolder dataHolder, ParcelableValue parcelable) {
    }

    /**
     * Reached from transaction code 5016, which carries no arguments. Only kind 6 reacts; any
     * other kind returns at once.
     */
    @Override
    public void onConnectionClosed() {
        switch (this.kind) {
            case 6:
                ScreenControllerApi28.statusMessage(0);
                // The session that receives the notice is not `target` itself but its `parent`
                // field, which is cast to ClientSession as well, so for kind 6 that field must
                // hold a ClientSession.
                ClientSession clientSession = (ClientSession) this.target;
                ((ClientSession) clientSession.parent).handleConnectionClosed();
                return;
            default:
                return;
        }
    }

    /**
     * Reached from code 5006. Only kind 0 reacts. The holder's status is read from its field `m`
     * before anything else, so a null holder fails here with a NullPointerException.
     */
    @Override
    public void onDataBuffer(DataHolder dataHolder) {
        switch (this.kind) {
            case 0:
                int i = dataHolder.m;
                ResultTask resultTask = (ResultTask) this.target;
                // On success the holder is not closed here; it passes into the wrapper handed to
                // the task.
                if (i == 0 || i == 5) {
                    resultTask.setResult(new DataBufferWrapper(dataHolder));
                    return;
                } else {
                    // The task is failed before the holder is closed; since no wrapper was created
                    // on this branch nothing else owns the holder, so it must be released here.
                    ScreenControllerApi28.failWithStatus(resultTask, i);
                    dataHolder.close();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Reached from code 12004 with a holder followed by one ParcelableValue. Only kind 1 reacts.
     * The result is built from row 0 of the holder, wrapped together with a ResultAdapter over the
     * extra value, and the holder is then closed whatever the status turns out to be.
     */
    @Override
    public void onDataLoaded(DataHolder dataHolder, ParcelableValue parcelable) {
        // Left null when the holder's count field `p` is zero, so a status-0 reply with no rows
        // still completes the task, with a GamesResult whose first slot is null.
        DataBufferResult dataBufferResult;
        int i = this.kind;
        if (i != 1) {
            return;
        }
        // The status is captured before the holder is closed because the success and failure
        // decisions below are made after the close.
        int i3 = dataHolder.m;
        // Only construction of the result happens inside the try, so the catch can guarantee the
        // holder is closed when building fails; if close itself then throws, that second error is
        // attached as suppressed and the original one is rethrown.
        try {
            if (dataHolder.p > 0) {
                IndexedDataBuffer indexedDataBuffer = new IndexedDataBuffer(dataHolder, 0);
                BufferWrapper bufferWrapper = new BufferWrapper(indexedDataBuffer);
                ResultAdapter resultAdapter = new ResultAdapter(parcelable);
                dataBufferResult = new DataBufferResult(bufferWrapper, resultAdapter);
            } else {
                dataBufferResult = null;
            }
        } catch (Throwable th) {
            try {
                dataHolder.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        // Closed on every normal path, both when a result was built and when `p` was zero, before
        // the task is completed.
        dataHolder.close();
        ResultTask resultTask = (ResultTask) this.target;
        // Status 0 is the only plain success: the possibly null DataBufferResult goes into the
        // first slot of GamesResult and the second slot stays null.
        if (i3 == 0) {
            resultTask.setResult(new GamesResult(dataBufferResult, null));
            return;
        }
        // Status 4002 with content present fails the task with that status.
        if (i3 == 4002 && dataBufferResult != null && dataBufferResult.content != null) {
            // The Status is rebuilt locally from the same code, with its message taken from
            // statusMessage(4002) and the last two constructor arguments left null, and the task
            // is failed with it wrapped in a StatusResult.
            Status status = new Status(4002, ScreenControllerApi28.statusMessage(4002), null, null);
            resultTask.setException(new StatusResult(status));
            return;
        }
        // Every other status ends here, including 4002 when `p` was zero or the built result has
        // no content. For example m = 4002 with p = 0 leaves dataBufferResult null and fails the
        // task through failWithStatus with 4002.
        ScreenControllerApi28.failWithStatus(resultTask, i3);
    }

    /**
     * Reached from code 5002. Only kind 4 reacts. Status 0 and status 3 count as success, and the
     * holder is then handed to a DataHolderBuffer inside an ArrayResult without being closed here.
     */
    @Override
    public void onHolderResult(DataHolder dataHolder) {
        int i = this.kind;
        if (i != 4) {
            return;
        }
        int i3 = dataHolder.m;
        ResultTask resultTask = (ResultTask) this.target;
        if (i3 == 0 || i3 == 3) {
            resultTask.setResult(new ArrayResult(new DataHolderBuffer(dataHolder)));
        } else {
            // Any other status, for example 4, fails the task with that code; because no buffer
            // was built, the holder is closed here after the task is failed.
            ScreenControllerApi28.failWithStatus(resultTask, i3);
            dataHolder.close();
        }
    }

    /**
     * Reached from code 12017 with a holder, a string and three values. Only kind 1 reacts, the
     * same kind as onDataLoaded, so a kind-1 instance handles both codes. The holder's status
     * field is not consulted here; only its count, the string and the third value decide the
     * outcome.
     */
    @Override
    public void onMultiDataLoaded(DataHolder dataHolder, String str, ParcelableValue parcelable, ParcelableValue parcelable2, ParcelableValue parcelable3) {
        int i = this.kind;
        if (i != 1) {
            return;
        }
        // A null holder is accepted and counts as zero, which sends it down the null-result branch
        // below without any dereference.
        int count = dataHolder == null ? 0 : dataHolder.p;
        ResultTask resultTask = (ResultTask) this.target;
        DataBufferResult dataBufferResult;
        try {
            // The result is built only when the count is at least 2 and both the string and the
            // third value are present. For example count = 1, or a null string, completes the task
            // with null straight away.
            if (count < 2 || str == null || parcelable3 == null) {
                resultTask.setResult(null);
                dataBufferResult = null;
            } else {
                // Row 0 is wrapped with a ResultAdapter over the first extra value, the same shape
                // onDataLoaded builds for its single value.
                IndexedDataBuffer indexedDataBuffer = new IndexedDataBuffer(dataHolder, 0);
                BufferWrapper bufferWrapper = new BufferWrapper(indexedDataBuffer);
                ResultAdapter resultAdapter = new ResultAdapter(parcelable);
                dataBufferResult = new DataBufferResult(bufferWrapper, resultAdapter);
                IndexedDataBuffer indexedDataBuffer2 = new IndexedDataBuffer(dataHolder, 1);
                BufferWrapper bufferWrapper2 = new BufferWrapper(indexedDataBuffer2);
                new BufferWrapper(bufferWrapper2);
            }
        } catch (Throwable th) {
            if (dataHolder != null) {
                try {
                    dataHolder.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        // A null result here means the task was already completed with null inside the try, so
        // only the holder remains to be released.
        if (dataBufferResult == null) {
            if (dataHolder != null) {
                dataHolder.close();
            }
            return;
        }
        // The holder is closed before the task is completed. Unlike onDataLoaded, the result goes
        // into the second slot of GamesResult, wrapped in an InsetsAnimationState, and the first
        // slot is null.
        dataHolder.close();
        resultTask.setResult(new GamesResult(null, new InsetsAnimationState(dataBufferResult)));
    }

    /**
     * Reached from code 5003, whose string argument is dropped in onTransact, so only the int
     * status arrives. Kinds 2 and 3 accept the same two codes, 0 and 3003, and fail the task
     * through failWithStatus for any other.
     */
    @Override
    public void onResultCode(int i) {
        switch (this.kind) {
            case 2:
                ResultTask resultTask = (ResultTask) this.target;
                if (i != 0 && i != 3003) {
                    ScreenControllerApi28.failWithStatus(resultTask, i);
                    return;
                }
                // Kind 2 reports which accepted code arrived as a Boolean: 3003 gives true and 0
                // gives false.
                resultTask.setResult(Boolean.valueOf(i == 3003));
                return;
            case 3:
                ResultTask resultTask2 = (ResultTask) this.target;
                if (i != 0 && i != 3003) {
                    ScreenControllerApi28.failWithStatus(resultTask2, i);
                    return;
                }
                // Kind 3 completes the task with null for both accepted codes, so its caller
                // cannot tell 0 from 3003.
                resultTask2.setResult(null);
                return;
            default:
                return;
        }
    }

    /**
     * Reached from code 12005. Only kind 5 reacts, and only status 0 counts as success; any other
     * status fails the task and closes the holder right away, before any buffer is built.
     */
    @Override
    public void onSingleDataLoaded(DataHolder dataHolder) {
        BufferWrapper bufferWrapper;
        switch (this.kind) {
            case 5:
                int i = dataHolder.m;
                ResultTask resultTask = (ResultTask) this.target;
                if (i != 0) {
                    ScreenControllerApi28.failWithStatus(resultTask, i);
                    dataHolder.close();
                    return;
                }
                // Row 0 is wrapped when the count field `p` is positive; with zero rows the task
                // receives null. A failure while wrapping closes the holder, attaches any close
                // error as suppressed and rethrows the original error.
                try {
                    if (dataHolder.p > 0) {
                        IndexedDataBuffer indexedDataBuffer = new IndexedDataBuffer(dataHolder, 0);
                        bufferWrapper = new BufferWrapper(indexedDataBuffer);
                    } else {
                        bufferWrapper = null;
                    }
                } catch (Throwable th) {
                    try {
                        dataHolder.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                // The holder is closed on the success path too, before the task receives the
                // wrapper built from it.
                dataHolder.close();
                resultTask.setResult(bufferWrapper);
                return;
            default:
                return;
        }
    }

    // Every known code is read off the parcel; only some are passed on to a handler.
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            // From here to the first default the codes are not in numeric order; each case only
            // consumes its arguments, and none calls a handler except 5002, 5003 and 5006.
            case 6001:
                parcel.readString();
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 6002:
                parcel.readString();
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 12011:
                DataHolder dataHolder56 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 12012:
                parcel.readInt();
                parcel.readString();
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 13001:
                DataHolder dataHolder57 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 13002:
                parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 19001:
                parcel.readInt();
                ParcelUtils.readParcelable(parcel, ParcelableDetails.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 19002:
                parcel.readInt();
                // Code 19002 consumes two ints from the parcel and nothing else.
                int marker3 = ParcelUtils.readMarker;
                parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 5001:
                parcel.readInt();
                parcel.readString();
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 5002:
                DataHolder dataHolder = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                // Code 5002: one holder, then onHolderResult, which reacts only for kind 4.
                onHolderResult(dataHolder);
                break;
            case 5003:
                // Code 5003 carries an int and a string; the string is read to keep the parcel
                // position right but is not passed on, so onResultCode sees only the int.
                int readInt = parcel.readInt();
                parcel.readString();
                ParcelUtils.checkFullyRead(parcel);
                onResultCode(readInt);
                break;
            case 5004:
                DataHolder dataHolder2 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 5005:
                DataHolder dataHolder3 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                // Code 5005 carries two holders, read one after the other; both are dropped.
                DataHolder dataHolder4 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 5006:
                DataHolder dataHolder5 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                // Code 5006: one holder, then onDataBuffer, which reacts only for kind 0.
                onDataBuffer(dataHolder5);
                break;
            case 5007:
                DataHolder dataHolder6 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 5008:
                DataHolder dataHolder7 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 5009:
                DataHolder dataHolder8 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 5010:
                DataHolder dataHolder9 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 5011:
                DataHolder dataHolder10 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 9001:
                DataHolder dataHolder58 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 11001:
                parcel.readInt();
                ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 12001:
                DataHolder dataHolder59 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 14001:
                // Code 14001 carries an array of holders rather than a single one, so it is read
                // with createTypedArray instead of readParcelable.
                parcel.createTypedArray(DataHolder.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 15001:
                DataHolder dataHolder60 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 17002:
                parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 20012:
                // Codes 20012, 25003, 25004 and 25007 start with a Status read through its own
                // creator rather than a holder.
                ParcelUtils.readParcelable(parcel, Status.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 24002:
                int marker2 = ParcelUtils.readMarker;
                parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 20019:
                parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                break;
            case 20020:
                parcel.readInt();
                ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            default:
                // The second group covers the contiguous codes 5016 to 5040.
                switch (i) {
                    case 5016:
                        // Code 5016 carries no arguments, so nothing is read and checkFullyRead is
                        // not called before onConnectionClosed, which reacts only for kind 6.
                        onConnectionClosed();
                        break;
                    case 5017:
                        DataHolder dataHolder11 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5018:
                        DataHolder dataHolder12 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5019:
                        DataHolder dataHolder13 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5020:
                        parcel.readInt();
                        parcel.readString();
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5021:
                        DataHolder dataHolder14 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5022:
                        DataHolder dataHolder15 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5023:
                        DataHolder dataHolder16 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5024:
                        DataHolder dataHolder17 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5025:
                        DataHolder dataHolder18 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5026:
                        DataHolder dataHolder19 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        // Codes 5026 to 5031 share one layout: a holder followed by a string
                        // array, both read and dropped.
                        parcel.createStringArray();
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5027:
                        DataHolder dataHolder20 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        parcel.createStringArray();
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5028:
                        DataHolder dataHolder21 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        parcel.createStringArray();
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5029:
                        DataHolder dataHolder22 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        parcel.createStringArray();
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5030:
                        DataHolder dataHolder23 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        parcel.createStringArray();
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5031:
                        DataHolder dataHolder24 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        parcel.createStringArray();
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5032:
                        // Code 5032 carries a ParcelableStatusInfo instead of a holder.
                        ParcelableStatusInfo parcelableStatusInfo = (ParcelableStatusInfo) ParcelUtils.readParcelable(parcel, ParcelableStatusInfo.CREATOR);
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5033:
                        // Code 5033 reads two ints and then a string, in that order.
                        parcel.readInt();
                        parcel.readInt();
                        parcel.readString();
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5034:
                        // Code 5034 reads an int and a string, then a second int.
                        parcel.readInt();
                        parcel.readString();
                        int marker = ParcelUtils.readMarker;
                        parcel.readInt();
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5035:
                        DataHolder dataHolder25 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5036:
                        parcel.readInt();
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5037:
                        DataHolder dataHolder26 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5038:
                        DataHolder dataHolder27 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5039:
                        DataHolder dataHolder28 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    case 5040:
                        parcel.readInt();
                        ParcelUtils.checkFullyRead(parcel);
                        break;
                    default:
                        // The next groups are the contiguous ranges 19008 to 19010, 20001 to 20009
                        // and 23001 to 23005; each case reads its arguments and calls no handler.
                        switch (i) {
                            case 19008:
                                parcel.readInt();
                                ParcelUtils.checkFullyRead(parcel);
                                break;
                            case 19009:
                                parcel.readInt();
                                ParcelUtils.checkFullyRead(parcel);
                                break;
                            case 19010:
                                parcel.readInt();
                                ParcelUtils.checkFullyRead(parcel);
                                break;
                            default:
                                switch (i) {
                                    // Each of codes 20001 to 20009 carries exactly one holder.
                                    case 20001:
                                        DataHolder dataHolder29 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                        ParcelUtils.checkFullyRead(parcel);
                                        break;
                                    case 20002:
                                        DataHolder dataHolder30 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                        ParcelUtils.checkFullyRead(parcel);
                                        break;
                                    case 20003:
                                        DataHolder dataHolder31 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                        ParcelUtils.checkFullyRead(parcel);
                                        break;
                                    case 20004:
                                        DataHolder dataHolder32 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                        ParcelUtils.checkFullyRead(parcel);
                                        break;
                                    case 20005:
                                        DataHolder dataHolder33 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                        ParcelUtils.checkFullyRead(parcel);
                                        break;
                                    case 20006:
                                        DataHolder dataHolder34 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                        ParcelUtils.checkFullyRead(parcel);
                                        break;
                                    case 20007:
                                        DataHolder dataHolder35 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                        ParcelUtils.checkFullyRead(parcel);
                                        break;
                                    case 20008:
                                        DataHolder dataHolder36 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                        ParcelUtils.checkFullyRead(parcel);
                                        break;
                                    case 20009:
                                        DataHolder dataHolder37 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                        ParcelUtils.checkFullyRead(parcel);
                                        break;
                                    default:
                                        switch (i) {
                                            // Each of codes 23001 to 23005 carries exactly one
                                            // int.
                                            case 23001:
                                                parcel.readInt();
                                                ParcelUtils.checkFullyRead(parcel);
                                                break;
                                            case 23002:
                                                parcel.readInt();
                                                ParcelUtils.checkFullyRead(parcel);
                                                break;
                                            case 23003:
                                                parcel.readInt();
                                                ParcelUtils.checkFullyRead(parcel);
                                                break;
                                            case 23004:
                                                parcel.readInt();
                                                ParcelUtils.checkFullyRead(parcel);
                                                break;
                                            case 23005:
                                                parcel.readInt();
                                                ParcelUtils.checkFullyRead(parcel);
                                                break;
                                            default:
                                                switch (i) {
                                                    // Codes 25002 to 25007 mix strings, Status values,
                                                    // an int with a ParcelableEntry, and in 25007 a
                                                    // trailing string list.
                                                    case 25002:
                                                        parcel.readString();
                                                        ParcelUtils.checkFullyRead(parcel);
                                                        break;
                                                    case 25003:
                                                        ParcelUtils.readParcelable(parcel, Status.CREATOR);
                                                        parcel.readString();
                                                        ParcelUtils.checkFullyRead(parcel);
                                                        break;
                                                    case 25004:
                                                        ParcelUtils.readParcelable(parcel, Status.CREATOR);
                                                        ParcelUtils.checkFullyRead(parcel);
                                                        break;
                                                    case 25005:
                                                        parcel.readInt();
                                                        ParcelUtils.readParcelable(parcel, ParcelableEntry.CREATOR);
                                                        ParcelUtils.checkFullyRead(parcel);
                                                        break;
                                                    case 25006:
                                                        parcel.readInt();
                                                        ParcelUtils.checkFullyRead(parcel);
                                                        break;
                                                    case 25007:
                                                        ParcelUtils.readParcelable(parcel, Status.CREATOR);
                                                        parcel.readString();
                                                        // The string list of 25007 is read last, after the
                                                        // Status and the string, matching the order the
                                                        // sender wrote them.
                                                        parcel.createStringArrayList();
                                                        ParcelUtils.checkFullyRead(parcel);
                                                        break;
                                                    default:
                                                        switch (i) {
                                                            // Codes 8001 to 8010 hold single holders, an int
                                                            // with a Bundle, an int with a string, or a lone
                                                            // string.
                                                            case 8001:
                                                                DataHolder dataHolder38 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                ParcelUtils.checkFullyRead(parcel);
                                                                break;
                                                            case 8002:
                                                                parcel.readInt();
                                                                ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                                                                ParcelUtils.checkFullyRead(parcel);
                                                                break;
                                                            case 8003:
                                                                DataHolder dataHolder39 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                ParcelUtils.checkFullyRead(parcel);
                                                                break;
                                                            case 8004:
                                                                DataHolder dataHolder40 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                ParcelUtils.checkFullyRead(parcel);
                                                                break;
                                                            case 8005:
                                                                DataHolder dataHolder41 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                ParcelUtils.checkFullyRead(parcel);
                                                                break;
                                                            case 8006:
                                                                DataHolder dataHolder42 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                ParcelUtils.checkFullyRead(parcel);
                                                                break;
                                                            case 8007:
                                                                parcel.readInt();
                                                                parcel.readString();
                                                                ParcelUtils.checkFullyRead(parcel);
                                                                break;
                                                            case 8008:
                                                                DataHolder dataHolder43 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                ParcelUtils.checkFullyRead(parcel);
                                                                break;
                                                            case 8009:
                                                                parcel.readString();
                                                                ParcelUtils.checkFullyRead(parcel);
                                                                break;
                                                            case 8010:
                                                                parcel.readString();
                                                                ParcelUtils.checkFullyRead(parcel);
                                                                break;
                                                            default:
                                                                switch (i) {
                                                                    // Codes 10001 to 10006 follow the same mix of single
                                                                    // holders, a lone string and an int with a Bundle.
                                                                    case 10001:
                                                                        DataHolder dataHolder44 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                        ParcelUtils.checkFullyRead(parcel);
                                                                        break;
                                                                    case 10002:
                                                                        parcel.readString();
                                                                        ParcelUtils.checkFullyRead(parcel);
                                                                        break;
                                                                    case 10003:
                                                                        DataHolder dataHolder45 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                        ParcelUtils.checkFullyRead(parcel);
                                                                        break;
                                                                    case 10004:
                                                                        DataHolder dataHolder46 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                        ParcelUtils.checkFullyRead(parcel);
                                                                        break;
                                                                    case 10005:
                                                                        parcel.readInt();
                                                                        ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                                                                        ParcelUtils.checkFullyRead(parcel);
                                                                        break;
                                                                    case 10006:
                                                                        DataHolder dataHolder47 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                        ParcelUtils.checkFullyRead(parcel);
                                                                        break;
                                                                    default:
                                                                        switch (i) {
                                                                            case 12004:
                                                                                DataHolder dataHolder48 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                                // Code 12004: the holder comes first and the single
                                                                                // value second, and both go to onDataLoaded, which
                                                                                // reacts only for kind 1.
                                                                                ParcelableValue parcelable = (ParcelableValue) ParcelUtils.readParcelable(parcel, ParcelableValue.CREATOR);
                                                                                ParcelUtils.checkFullyRead(parcel);
                                                                                onDataLoaded(dataHolder48, parcelable);
                                                                                break;
                                                                            case 12005:
                                                                                DataHolder dataHolder49 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                                ParcelUtils.checkFullyRead(parcel);
                                                                                // Code 12005: one holder, then onSingleDataLoaded,
                                                                                // which reacts only for kind 5.
                                                                                onSingleDataLoaded(dataHolder49);
                                                                                break;
                                                                            case 12006:
                                                                                DataHolder dataHolder50 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                                ParcelUtils.checkFullyRead(parcel);
                                                                                break;
                                                                            case 12007:
                                                                                DataHolder dataHolder51 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                                ParcelUtils.checkFullyRead(parcel);
                                                                                break;
                                                                            case 12008:
                                                                                DataHolder dataHolder52 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                                ParcelUtils.checkFullyRead(parcel);
                                                                                break;
                                                                            default:
                                                                                switch (i) {
                                                                                    // The last group covers 12014 to 12017; its default
                                                                                    // is where every code not listed anywhere above
                                                                                    // ends.
                                                                                    case 12014:
                                                                                        DataHolder dataHolder53 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                                        ParcelUtils.checkFullyRead(parcel);
                                                                                        break;
                                                                                    case 12015:
                                                                                        parcel.readInt();
                                                                                        ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                                                                                        ParcelUtils.checkFullyRead(parcel);
                                                                                        break;
                                                                                    case 12016:
                                                                                        DataHolder dataHolder54 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                                        ParcelUtils.checkFullyRead(parcel);
                                                                                        break;
                                                                                    case 12017:
                                                                                        DataHolder dataHolder55 = (DataHolder) ParcelUtils.readParcelable(parcel, DataHolder.CREATOR);
                                                                                        // Code 12017 reads a holder, a string and three
                                                                                        // values, and passes them on in the same order, so
                                                                                        // the first value read drives the ResultAdapter and
                                                                                        // the third decides whether a result is built at
                                                                                        // all.
                                                                                        String str = parcel.readString();
                                                                                        ParcelableValue parcelable2 = (ParcelableValue) ParcelUtils.readParcelable(parcel, ParcelableValue.CREATOR);
                                                                                        ParcelableValue parcelable3 = (ParcelableValue) ParcelUtils.readParcelable(parcel, ParcelableValue.CREATOR);
                                                                                        ParcelableValue parcelable4 = (ParcelableValue) ParcelUtils.readParcelable(parcel, ParcelableValue.CREATOR);
                                                                                        ParcelUtils.checkFullyRead(parcel);
                                                                                        onMultiDataLoaded(dataHolder55, str, parcelable2, parcelable3, parcelable4);
                                                                                        break;
                                                                                    default:
                                                                                        // An unlisted code returns false before anything is
                                                                                        // written to the reply parcel.
                                                                                        return false;
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }
        // Reached by every listed code, including those whose arguments are only read and dropped.
        // Because it comes after the handler call, an exception thrown by a handler leaves the
        // method before the reply is written.
        parcel2.writeNoException();
        return true;
    }
}
